/*
 * Shows messages in two tabs, built from mList, a list holding the system list and the activity
 * list. System beans get myType 1 and activity beans get myType 2. Setup sets the title with a
 * back button and calls testDates, which puts one bean in each list with only its type set and
 * builds the tabs. In the request chain, getInfo asks for system messages; both the success and
 * the failure handler then ask for activity messages; and both activity handlers rebuild the tabs
 * through initTabLayout.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.MessageBean;
import com.melrovo.passenger.presenter.Contract.MessageContract;
import com.melrovo.passenger.presenter.MessagePresenter;
import com.melrovo.passenger.ui.adapter.MessageAdapter;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMvpActivity implements MessageContract.View {

    @BindView(R.id.order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.order_viewpager)
    ViewPager mViewPager;
    /**
     * mList holds the references to sysList and acList that initTabLayout hands to MessageAdapter.
     */
    private List<List<MessageBean>> mList = new ArrayList<List<MessageBean>>();
    private List<MessageBean> sysList = new ArrayList<MessageBean>();
    private List<MessageBean> acList = new ArrayList<MessageBean>();
    private MessageBean mBean;
    /**
     * These page sizes and page numbers are sent with the two requests. They start at page 1 with
     * size 10, and nothing in this class changes them.
     */
    private int pageSizeAC = 10;
    private int pageNumAC = 1;
    private int pageSizeSY = 10;
    private int pageNumSY = 1;

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new MessagePresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.message_center), -1, null, null);
        registBack();
        testDates();
    }

    private void getInfo() {
        // Needs a logged-in user, since the id and token are read from UserController without a
        // null check. Uses the system list's page size and number.
        mPresenter.messageInfo(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), pageSizeSY, pageNumSY);
    }
    private void testDates(){
        MessageBean sysBean = new MessageBean();
        MessageBean actBean = new MessageBean();
        // Type 1 marks a system message and type 2 an activity message, matching the tags set in
        // messageInfoSuccess and eventInfoSuccess.
        sysBean.setMyType(1);
        actBean.setMyType(2);
        sysList.add(sysBean);
        acList.add(actBean);
        mList.add(sysList);
        mList.add(acList);
        initTabLayout();
    }

    /**
     * Each call appends sysList and acList to mList and sets a new MessageAdapter. It then links
     * the tabs to the pager and keeps one page on each side of the current page alive.
     */
    private void initTabLayout() {
        mList.add(sysList);
        mList.add(acList);
        mViewPager.setAdapter(new MessageAdapter(getSupportFragmentManager(), mList));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void messageInfoSuccess(List<MessageBean> messageBeanList) {
        // The activity request goes out first. Then all three lists are cleared, so
        // eventInfoSuccess or eventInfoFail rebuilds the tabs from fresh contents.
        mPresenter.eventInfo(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), pageSizeAC, pageNumAC);
        if (sysList != null)
            sysList.clear();
        if (acList != null)
            acList.clear();
        if (mList != null)
            mList.clear();

        // Every returned bean is tagged as a system message before being added. For example, three
        // beans add three type-1 entries. An empty result leaves sysList empty.
        if (messageBeanList.size()>0){
            for (int i=0;i<messageBeanList.size();i++){
                messageBeanList.get(i).setMyType(1);
            }
            sysList.addAll(messageBeanList);
        }

    }

    @Override
    public void messageInfoFail(String mesage) {
        Log.e("TAG", "" + mesage);
        // sysList keeps whatever it held. Only acList and mList are cleared before the activity
        // messages are still requested.
        if (acList != null)
            acList.clear();
        if (mList != null)
            mList.clear();
        mPresenter.eventInfo(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), pageSizeAC, pageNumAC);
    }

    @Override
    public void eventInfoSuccess(List<MessageBean> messageBeanList) {
        Log.e("TAG", "eventInfoSuccess :" + messageBeanList.size());
        // Each returned bean is tagged 2 and added to acList. The tabs are then rebuilt even when
        // the result is empty.
        if (messageBeanList.size()>0){
            for (int i=0;i<messageBeanList.size();i++){
                messageBeanList.get(i).setMyType(2);
            }
            acList.addAll(messageBeanList);
        }

        initTabLayout();
    }

    @Override
    public void eventInfoFail(String message) {
        Log.e("TAG", "eventInfoFail :" + message);
        // A failed activity request still rebuilds the tabs from whatever sysList and acList hold.
        initTabLayout();
    }

    /**
     * Assigned in registePresenter and used for the messageInfo and eventInfo requests.
     */
    private MessagePresenter mPresenter;
}
