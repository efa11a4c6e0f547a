/*
 * Shows the passenger's list of frequently used drivers and lets them add a driver by phone
 * number, call a listed driver, or open a help web page. Requests go through AddDriverPresenter,
 * and results come back through the MyDriverContract.View callbacks, which refill the list or show
 * a toast. The RecyclerView adapter holds the same list object, so rows change by mutating that
 * list in place and notifying the adapter. Every request reads the current user's id and token
 * from UserController at the moment it is sent.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.api.MyOnClickListener;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.AddDriverPresenter;
import com.melrovo.passenger.presenter.Contract.MyDriverContract;
import com.melrovo.passenger.ui.adapter.MyDriverRCAdapter;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.github.cytetec.library.widgets.dialog.CustomDialogWithEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：常用司机Fragment
 */
public class MyDriverFragment extends BaseMvpFragment implements MyDriverContract.View, MyOnClickListener {
    /**
     * Filled in by the view binding from R.id.my_driver_rc; initRecyclerView relies on it being
     * set.
     */
    @BindView(R.id.my_driver_rc)
    RecyclerView mRecyclerView;
    private MyDriverRCAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled but never reassigned, so the
     * adapter keeps reading the same object.
     */
    private List<MyDriverBean> list = new ArrayList<>();
    private MyDriverBean mBean;
    /**
     * Set in registrPresenter; every request goes through it, so a call made before registration
     * would hit null.
     */
    private AddDriverPresenter mPresenter = null;
    private CustomDialogWithEditText mAddDirverDialog;
    private CustomDialog callDialog;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        this.initTitle(true, true, true, false, false, R.mipmap.back, getString(R.string.my_driver), R.mipmap.my_driver_problem, null, null);
        registerBack();
        initRecyclerView();
        // Asks once for page 1 with a page size of 1000, so the whole list comes back in one
        // request rather than in pages.
        queryMyDrivers(1000,1);
    }

    /**
     * 查询我了的常用司机
     */
    private void queryMyDrivers(int pageSize, int pageNum) {
        mPresenter.myDrivers(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), pageSize, pageNum);
    }



    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyDriverRCAdapter(mContext, list, false);
        mRecyclerView.setAdapter(mAdapter);
        // Row clicks come back to MyOnClick along with that row's phone number.
        mAdapter.setMyOnClickListener(this);
    }


    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new AddDriverPresenter(this, mContext);
        return mPresenter;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_driver;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @OnClick({R.id.iv_add_driver, R.id.right_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_driver: {
                showDialog();
            }
            break;
            case R.id.right_iv: {
                // Looks up the dictionary entry keyed "myDriverUrl"; querySysDictUrlSuccess then
                // opens its first entry as a web page.
                mPresenter.querySysDictUrl("myDriverUrl");
            }
            break;
        }
    }

    /**
     * 展示添加常用司机的弹框
     */
    private void showDialog( ) {
        // Confirm closes the dialog, then reads and trims the typed number. Only a number accepted
        // by CheckUtils.checkMobile is sent on to addMyDriver.
        mAddDirverDialog = new CustomDialogWithEditText(mContext, "添加您信任的司机", "1", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                mAddDirverDialog.dismiss();
                String tel = mAddDirverDialog.getTextViewContent().getText().toString().trim();
                //检查手机号
                if (CheckUtils.checkMobile(mContext,tel)) {
                    addDriverTel(tel);
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                mAddDirverDialog.dismiss();
            }
        });
        mAddDirverDialog.show();
    }

    /**
     * 添加司机
     *
     * @param tel
     */
    private void addDriverTel(String tel) {
        mPresenter.addMyDriver(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), tel);
    }

    @Override
    public void addDriverSuccess(String msg) {
        // A reply of "0" gets the not-registered, invitation-sent toast and does not reload. Any
        // other reply, null included, counts as a driver added and reloads the list.
        if (msg!=null&&msg.equals("0")){
            ToastUtils.toast(mContext,"该司机未注册平台司机，我们已经发送邀请");
        }else {
            //重新查询我的常用司机
            ToastUtils.toast(mContext,"添加司机成功");
            queryMyDrivers(1000,1);
        }

    }

    @Override
    public void addDriverFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void queryMyDriverSuccess(List<MyDriverBean> myDriverBeans) {
        // An empty result leaves the rows already shown. Otherwise the list is cleared and
        // refilled in place: with 3 drivers shown and 5 returned, the screen ends with 5 rows, not
        // 8.
        if (myDriverBeans.size() > 0) {
            Log.e("TAG", "===========>queryDriverSuccess" + myDriverBeans.size());
            for (int i = 0; i < myDriverBeans.size(); i++) {
                Log.e("TAG", "================>" + myDriverBeans.get(i).toString());
            }
            if (list != null) {
                list.clear();
            }

            list.addAll(myDriverBeans);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void queryMyDriverFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void queryNearDriverSuccess(List<MyDriverBean> nearDriverBeans) {

    }

    @Override
    public void queryNearDriverFail(String msg) {

    }
    /**
     * 条目点击事件（拨打电话）
     *
     * @param position
     * @param view
     * @param tel
     */
    @Override
    public void MyOnClick(int position, View view, final String tel) {
        // The number is validated first, so an invalid number opens no dialog.
        if (CheckUtils.checkMobile(mContext,tel)){
            showCallDialog(tel);
        }
    }

    /**
     * 拨打电话
     *
     * @param tel
     */
    private void showCallDialog(final String tel) {

        // Shows the number with call and cancel buttons; only the call button dials, through
        // ActivityUtils.callPhone, and both buttons close the dialog.
        callDialog = new CustomDialog(mContext, tel, null, getString(R.string.call_tel), new View.OnClickListener() {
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
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Uses only the first dictionary entry: its value becomes the page URL and its label the
        // page title.
        String url = systemDictInfoBeanList.get(0).getValue();
        String name = systemDictInfoBeanList.get(0).getLabel();
        goToWebViewAc(url,name);
    }

    @Override
    public void querySysDictUrlFail(String message) {
        ToastUtils.toast(mContext,message);
    }
    /**
     * 跳转到webView
     */
    private void goToWebViewAc(String url, String name) {

        // Passes the title, the URL and a true bottom-bar flag to BaseWebActivity under the
        // BUNDLE_KEY_* names.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", name);
        bundle.putString("BUNDLE_KEY_URL", url);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
    }

}
