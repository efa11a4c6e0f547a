/*
 * Lists drivers near a start location and returns the driver the user picks to the calling screen.
 * The location and choose type come in as an AddCommonAddressBean under "chooseType". One page of
 * ten drivers is requested through AddDriverPresenter with the current user's id and token, and
 * the result fills list, which the adapter shows. Tapping a row sends that driver back as "bean"
 * with result code 118 and closes the screen. A row's phone action opens a confirm dialog that
 * dials the number, and the title's right text closes the screen without a result.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.api.MyOnClickListener;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.AddDriverPresenter;
import com.melrovo.passenger.presenter.Contract.MyDriverContract;
import com.melrovo.passenger.ui.adapter.MyDriverRCAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseDriverActivity extends BaseMvpActivity implements MyDriverContract.View,
        OnItemClickListeners, MyOnClickListener {

    /**
     * Assigned in registePresenter.
     */
    private AddDriverPresenter mPresenter=null;
    @BindView(R.id.my_driver_rc)
    RecyclerView mRecyclerView;
    private MyDriverRCAdapter mAdapter;
    private List<MyDriverBean> list = new ArrayList<>();
    /**
     * Null when no "chooseType" extra was given; in that case no driver query is made.
     */
    private AddCommonAddressBean addBean;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog callDialog;
    private String autoType;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "附近司机", -1, null, "取消");
        registBack();
        initRecyclerView();
        // Without a location the list stays empty.
        if (addBean != null) {
            // Only the first page of ten is requested; nothing here asks for later pages.
            queryMyDrivers(10, 1);
        }
    }

    /**
     * addBean must be non-null, which the only caller checks. Position, choose type and user
     * credentials are all read at call time.
     */
    private void queryMyDrivers(int pageSize, int pageNum) {
        mPresenter.nearDrivers(UserController.getCurrentUserInfo().getUserId(),
                UserController.getCurrentUserInfo().getToken(), addBean.getChooseType(),
                addBean.getStartLon(), addBean.getStartLat(), pageSize, pageNum);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This activity is both the row-tap listener and, through setMyOnClickListener, the
        // phone-button listener.
        mAdapter = new MyDriverRCAdapter(mContext, list, this, true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMyOnClickListener(this);
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new AddDriverPresenter(this, mContext);
        return mPresenter;
    }

    @OnClick({R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                finish();
                break;
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The stored object is cast directly, so it must be an AddCommonAddressBean.
        if (extras.getSerializable("chooseType") != null) {
            addBean = (AddCommonAddressBean) extras.getSerializable("chooseType");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_driver;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    public void queryNearDriverSuccess(List<MyDriverBean> beanList) {
        // An empty result leaves the previously shown drivers in place. A non-empty result
        // replaces them completely.
        if (beanList.size() > 0) {
            Log.e("TAG", "===========>queryDriverSuccess" + beanList.size());
            for (int i = 0; i < beanList.size(); i++) {
                Log.e("TAG", "================>" + beanList.get(i).toString());
            }
            if (list != null) {
                list.clear();
            }
            list.addAll(beanList);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void queryNearDriverFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

    }

    @Override
    public void querySysDictUrlFail(String message) {

    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // The position indexes the same list the adapter was given.
        MyDriverBean myDriverBean = list.get(position);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", myDriverBean);
        intent.putExtras(bundle);
        // The caller recognises the pick by result code 118 and reads the driver from the "bean"
        // extra.
        setResult(118, intent);
        finish();
    }

    @Override
    public void MyOnClick(int position, View view, final String tel) {
        // The dialog opens only when CheckUtils.checkMobile accepts the number.
        if (CheckUtils.checkMobile(mContext, tel)) {
            showCallDialog(tel);
        }
    }

    /**
     * A new dialog replaces the field on each call. Confirm dismisses it and then calls
     * ActivityUtils.callPhone with tel; cancel only dismisses it.
     */
    private void showCallDialog(final String tel) {
        callDialog = new CustomDialog(mContext, tel, null, getString(R.string.call_tel)
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
                ActivityUtils.callPhone(mContext, tel);
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    @Override
    public void addDriverSuccess(String s) {

    }

    @Override
    public void addDriverFail(String message) {
        // Only the message is shown; the list is left unchanged.
        ToastUtils.toast(mContext, message);

    }

    @Override
    public void queryMyDriverSuccess(List<MyDriverBean> beanList) {

    }

    @Override
    public void queryMyDriverFail(String message) {

    }
}
