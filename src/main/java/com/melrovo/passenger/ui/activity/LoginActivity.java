/*
 * Signs a user in with a phone number and password, and links to the quick-login, password-reset
 * and registration screens. On Android 6.0 and above it asks for a set of runtime permissions when
 * the views are set up, and PermissionGen routes the results to the annotated callbacks by request
 * code. The login button hands the trimmed inputs to the presenter, which reports back through
 * onLoginSuccess or onLoginFail. A successful login stores the user in several places before
 * switching to the main screen. A phone number posted as event 1001 by the reset screen is copied
 * into the phone field.
 */
package com.melrovo.passenger.ui.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.presenter.Contract.LoginContract;
import com.melrovo.passenger.presenter.LoginPresenter;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity implements LoginContract.View {

    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private String tel;
    private String pw;
    private LoginPresenter mPresenter = null;

    /**
     * The permission request and both result annotations use this value, and PermissionGen matches
     * them on it, so all three must agree.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "登录", 0, null, null);


        //android6.0 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs each time the screen is set up. requestPermissions repeats the version check,
            // so other callers are covered as well.
            requestPermissions();
        }

    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new LoginPresenter(this, mContext);
        return mPresenter;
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
        return R.layout.activity_login;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only code 1001 is handled. Its data is the phone number whose password was just reset,
        // shown here so the user can log in with it.
        if (eventCenter.getEventCode() == 1001) {
            etLoginTel.setText(eventCenter.getData().toString());
        }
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
        // Returns true, unlike the reset screen, because this screen has to receive the 1001
        // event.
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

    @OnClick({R.id.btn_login, R.id.tv_quick_login, R.id.tv_forget_password, R.id.tv_register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                submit();
                break;
            case R.id.tv_quick_login://快速登录
                readyGo(QuickLoginActivity.class);
                break;
            case R.id.tv_forget_password://忘记密码
                readyGo(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register://注册
                readyGo(RegisterActivity.class);
                break;
        }
    }

    /**
     * 登录
     */
    private void submit() {
        // The inputs are only trimmed here, not checked. Whatever the presenter makes of them
        // comes back through onLoginSuccess or onLoginFail.
        tel = etLoginTel.getText().toString().trim();
        pw = etLoginPassword.getText().toString().trim();
        mPresenter.login(tel, pw);
    }

    /**
     * android 6.0 以上动态权限申请
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(LoginActivity.this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding PermissionGen never learns the outcome, and neither annotated
        // method below runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * A granted request needs no action here.
     */
    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
    }

    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        // Reached through PermissionGen when the request is denied; the screen stays open and only
        // a message is shown.
        showMessage(R.string.permission_get_failed);
    }


    @Override
    public void onLoginSuccess(UserInfoBean bean) {
        // The user is recorded in four places before navigating: the login controller, a JSON copy
        // in shared preferences, the is-login flag and the application instance. Code that reads
        // any of them after this point sees the new user.
        App.showActivity = true;
        Log.e("SSS", "onLoginSuccess :======" + bean.toString());
        UserController.saveLoginInfo(bean);
        ShareProferenceUtil.saveBeanAsJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, bean);
        ShareProferenceUtil.setIsLogin(this, true);
        App.getInstance().setmUserInfoBean(bean);
        readyGo(MainActivity.class);
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }

    @Override
    public void onLoginFail(String msg) {
        tip(msg);
    }

}
