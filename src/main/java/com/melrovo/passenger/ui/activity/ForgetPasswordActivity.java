/*
 * Runs a two-step password reset. The user first requests an SMS code for a phone number, then,
 * once that request has succeeded, enters the code and moves to a second panel to type and confirm
 * a new password. Clicks arrive in OnClick, which calls the step methods, and the presenter
 * answers through the four callbacks at the end. The fields tel, code and canGoToNext carry state
 * between the steps, so a code must be requested before Next does anything. On success the phone
 * number is posted as event 1001 and the screen closes.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.melrovo.passenger.presenter.Contract.ResetPasswordContract;
import com.melrovo.passenger.presenter.ResetPasswordPresenter;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.github.cytetec.library.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseMvpActivity implements ResetPasswordContract.View {

    @BindView(R.id.et_forget_tel)
    EditText etForgetTel;
    @BindView(R.id.et_forget_password)
    EditText etCheckCode;
    @BindView(R.id.tv_request_code_forget)
    TextView tvRequestCodeForget;
    @BindView(R.id.btn_forget_next)
    Button btnForgetNext;
    @BindView(R.id.ll_forget_password)
    AutoLinearLayout llForgetPassword;
    @BindView(R.id.et_forget_new_password)
    EditText etForgetNewPassword;
    @BindView(R.id.et_forget_confirm_password)
    EditText etForgetConfirmPassword;
    @BindView(R.id.btn_forget_confirm)
    Button btnForgetConfirm;
    @BindView(R.id.ll_forget_password_amend)
    AutoLinearLayout llForgetPasswordAmend;
    /**
     * MVP
     */
    private ResetPasswordPresenter mPresenter = null;

    private CodeTimer mCodeTimer;
    //手机号码
    private String tel;
    //验证码
    private String code;
    //保证先获得验证码才可以设置密码
    private boolean canGoToNext = false;


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "忘记密码", 0, null, null);
        registBack();
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is kept in mPresenter as well as returned, because the step methods call
        // it directly.
        mPresenter = new ResetPasswordPresenter(mContext, this);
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
        return R.layout.activity_forget_password;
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

    @OnClick({R.id.tv_request_code_forget, R.id.btn_forget_next,R.id.btn_forget_confirm})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.tv_request_code_forget://获取验证码
                getCheckCode();
                break;
            case R.id.btn_forget_next://下一步
                // Next is ignored until getCheckCodeSuccess has set the flag, and a failed code
                // request clears it again.
                if (canGoToNext) {
                    goToSetPassword();
                }
                break;
            case R.id.btn_forget_confirm://重置密码
                resetPassword();
                break;
        }
    }

    /*
             * 重置密码
             * */
    private void resetPassword() {
        String pwd = etForgetNewPassword.getText().toString().trim();
        String pwdConfirm = etForgetConfirmPassword.getText().toString().trim();

        // The checks run in this order and stop at the first failure. For example, a new password
        // "abc12" stops at the length rule, while "abc123" with the confirmation "abc124" reaches
        // the mismatch message.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.toast(mContext, "请输入新密码");
        } else if (TextUtils.isEmpty(pwdConfirm)) {
            ToastUtils.toast(mContext, "请再次输入新密码");
        } else if (pwd.length() < 6) {
            ToastUtils.toast(mContext, "请输入6-12位密码");
        } else if (!pwd.equals(pwdConfirm)) {
            ToastUtils.toast(mContext, "两次输入的密码不一致，请重新输入");
        } else {
            // Both entries are equal here, so hashing the confirmation is the same as hashing the
            // new password. tel and code are the values stored by the earlier steps and are not
            // read again from their inputs.
            mPresenter.resetPwd(tel, App.stringToMD5(pwdConfirm), code, "2");
        }
    }

    /*
       * 输入验证码后，跳转到设置密码界面
       * */
    private void goToSetPassword() {

        code = etCheckCode.getText().toString().trim();
        // Only emptiness is checked here; the code itself is sent with the reset request in the
        // final step.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(mContext, "请输入验证码");
        } else {
            // Swaps panels within the same screen: the phone-and-code panel is hidden and the
            // new-password panel is shown.
            llForgetPasswordAmend.setVisibility(View.VISIBLE);
            llForgetPassword.setVisibility(View.GONE);

        }
    }

    /*
    * 请求验证码
    * */
    private void getCheckCode() {

        tel = etForgetTel.getText().toString().trim();

        // When the number fails the mobile check, nothing is sent and no countdown starts.
        if (CheckUtils.checkMobile(mContext, tel)) {
            // A new countdown is bound to the request label before the request goes out, each time
            // a valid number is submitted.
            mCodeTimer = new CodeTimer(tvRequestCodeForget);
            mCodeTimer.startTimerForTv();
            String sign = App.signStr(tel);
            mPresenter.getMobileCode(tel, "2", sign);//2是忘记密码
        }

    }

    //重置密码成功，获得修改后的手机号码，进行下一个界面的传递
    @Override
    public void resetPwdSuccess() {
        ToastUtils.toast(mContext, "重置密码成功");
        // Event 1001 carries the phone number whose password was reset; the login screen handles
        // that code by filling its phone field.
        EventBus.getDefault().post(new EventCenter<>(1001, tel));
        finish();
    }

    @Override
    public void resetPwdFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    //获得验证码成功
    @Override
    public void getCheckCodeSuccess() {

        ToastUtils.toast(mContext, "获得验证码成功");

        canGoToNext = true;

    }

    @Override
    public void getCeckCodeFail(String msg) {
        ToastUtils.toast(mContext, msg);
        canGoToNext = false;
    }

}
