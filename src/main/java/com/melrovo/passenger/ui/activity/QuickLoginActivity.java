/*
 * Signs a user in with a phone number and a verification code requested for that number. The
 * request-code text starts a countdown on itself and asks the presenter for a code. The login
 * button checks both inputs and passes them to the presenter, and the agreement link opens
 * UserAgreementActivity. On a successful login the returned user is stored in shared preferences,
 * on the App instance and through UserController, and then MainActivity opens and this screen
 * closes. Failures only show the presenter's message.
 */
package com.melrovo.passenger.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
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
import com.melrovo.passenger.presenter.Contract.QuickLoginContract;
import com.melrovo.passenger.presenter.QuickLoginPresenter;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.zhy.autolayout.AutoLinearLayout;

public class QuickLoginActivity extends BaseMvpActivity implements QuickLoginContract.View {
    @BindView(R.id.et_login_tel)
    EditText etLoginTel;
    @BindView(R.id.et_login_password)
    EditText etCheckCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_request_code)
    TextView tvRequestCode;
    @BindView(R.id.tv_user_agreement)
    AutoLinearLayout llUserAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_quick_login_agreement)
    TextView tvQuickLoginAgreement;

    /**
     * Assigned in registePresenter; submit and getCheckCode call through it.
     */
    private QuickLoginPresenter mPresenter = null;
    /**
     * Reread from the inputs, trimmed, on each tap just before use.
     */
    private String tel;
    private String checkCode;
    /**
     * Replaced with a new timer on each valid code request.
     */
    private CodeTimer mCodeTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "快捷登录",
                0, null, null);
        registBack();
        // Gives the agreement link underlined text through its paint flags.
        tvQuickLoginAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
    protected BasePresenter registePresenter() {
        mPresenter = new QuickLoginPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.tv_request_code, R.id.btn_login, R.id.tv_quick_login_agreement})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_request_code:
                getCheckCode();
                break;
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_quick_login_agreement:
                readyGo(UserAgreementActivity.class);
                break;
            default:
                break;
        }
    }

    private void submit(){
        tel = etLoginTel.getText().toString().trim();
        checkCode = etCheckCode.getText().toString().trim();
        // Nothing is sent unless the number passes CheckUtils.checkMobile; an empty code after
        // trimming shows a prompt instead of calling the presenter.
        if (CheckUtils.checkMobile(mContext, tel)){
            if (checkCode == null || checkCode.equals("")){
                tip("请输入验证码");
            }else{
                mPresenter.quickLogin(tel, checkCode);
            }
        }
    }

    private void getCheckCode(){
        tel = etLoginTel.getText().toString().trim();
        if (CheckUtils.checkMobile(mContext, tel)){
            // The countdown starts as soon as the number is valid, before the presenter replies;
            // onGetCodeFail only shows a message and leaves the timer running.
            mCodeTimer = new CodeTimer(tvRequestCode);
            mCodeTimer.startTimerForTv();
            // The number's signature from App.signStr goes with the request; the "3" is passed to
            // the presenter as given.
            String sign = App.signStr(tel);
            mPresenter.getMobileCode(tel, "3", sign);
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        tip("登录成功");
        // The user is saved as JSON in preferences, marked logged in, set on the App instance and
        // handed to UserController, all before MainActivity starts.
        ShareProferenceUtil.saveBeanAsJson(mContext,ShareProferenceUtil.LOGIN_USERINFO_LABEL,
            userInfoBean);
        ShareProferenceUtil.setIsLogin(QuickLoginActivity.this, true);
        App.getInstance().setmUserInfoBean(userInfoBean);
        // 保存登录信息
        UserController.saveLoginInfo(userInfoBean);
        readyGo(MainActivity.class);
        // Finishing removes the login screen, so back from MainActivity does not return to it.
        finish();
    }

    @Override
    public void onLoginFail(String message) {
        tip(message);
    }

    @Override
    public void onGetCodeSuccess() {
        tip(getString(R.string.get_check_code_success));
    }

    @Override
    public void onGetCodeFail(String message) {
        tip(message);
    }
}
