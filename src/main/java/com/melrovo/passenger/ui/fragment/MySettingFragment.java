/*
 * Shows the settings screen: the installed app version, rows that open web pages looked up by key
 * in a system dictionary, and a logout button. Clicks go to the LogoutPresenter created in
 * registrPresenter. Results come back through the LogoutContract.View callbacks implemented here:
 * a dictionary result opens BaseWebActivity with the first entry's label as title and its value as
 * URL, a logout success exits the app, and either failure shows a toast. The logout button is
 * disabled once a request is sent and is re-enabled only by logoutFail.
 */
package com.melrovo.passenger.ui.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.LogoutContract;
import com.melrovo.passenger.presenter.LogoutPresenter;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.List;

public class MySettingFragment extends BaseMvpFragment implements LogoutContract.View{

    /**
     * Set in registrPresenter; OnClick and every result callback depend on this instance.
     */
    private LogoutPresenter mPresenter;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This fragment does not register for event-bus events, which is why onEventComming is
        // left empty.
        return false;
    }

    /**
     * 获取版本号
     */
    private String versionName = null;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false,false, R.mipmap.back, "设置", -1, null, null);
        registerBack();
        // Reads versionName for this app's own package; flag 0 asks PackageManager for no extra
        // package details.
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Adds a "V" prefix, so version 1.2.0 is shown as V1.2.0.
        tvVersion.setText("V"+versionName);
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new LogoutPresenter(mContext, this);
        return mPresenter;
    }

    /**
     * The three document rows differ only in the dictionary key passed to querySysDictUrl; the
     * reply arrives later in querySysDictUrlSuccess or querySysDictUrlFail, which opens the page
     * or shows the error.
     */
    @OnClick({R.id.ll_user_agreement, R.id.ll_disclaimer, R.id.ll_about_us, R.id.ll_clear_rom,
            R.id.ll_version, R.id.btn_exit_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_agreement://用户协议
                mPresenter.querySysDictUrl("userUrl");
                break;
            case R.id.ll_disclaimer://免责申明
                mPresenter.querySysDictUrl("disclaimerUrl");
                break;
            case R.id.ll_about_us://关于我们
                mPresenter.querySysDictUrl("aboutUserUrl");
                break;
            case R.id.ll_clear_rom://清除缓存(暂时未实现)
                tip("清除缓存");
                break;
            case R.id.ll_version://版本信息(暂时未实现)
                tip("版本信息");
                break;
            case R.id.btn_exit_login://退出登录
                // Sends the current user's id; the button is then disabled so repeated taps cannot
                // send more requests while this one is pending.
                mPresenter.logout(UserController.getCurrentUserInfo().getUserId());
                btnExitLogin.setEnabled(false);
                break;
        }
    }

    /**
     * Passes title, URL and a bottom-bar flag to BaseWebActivity in a Bundle under fixed string
     * keys.
     */
    private void goToWebViewAc(String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", name);
        bundle.putString("BUNDLE_KEY_URL", url);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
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
    public void logoutSuccess() {
        //退出应用
        App.getInstance().exitApp(mContext);
    }

    @Override
    public void logoutFail(String message) {
        ToastUtils.toast(mContext, message);
        // Turns back on the button that OnClick disabled, so the user can try logging out again.
        btnExitLogin.setEnabled(true);
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Only the first dictionary entry is used: its value becomes the page URL and its label
        // the page title.
        String url = systemDictInfoBeanList.get(0).getValue();
        String name = systemDictInfoBeanList.get(0).getLabel();
        goToWebViewAc(url, name);
    }

    @Override
    public void querySysDictUrlFail(String message) {
        ToastUtils.toast(mContext, message);
    }
}
