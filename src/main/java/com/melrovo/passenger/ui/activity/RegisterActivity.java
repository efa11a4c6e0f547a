/*
 * Registration screen: the user enters a phone number, a password twice and an SMS code, and the
 * screen hands the requests to a RegisterPresenter. Tapping the request-code text checks the phone
 * number, starts a countdown on that text and asks the presenter for a code, sending a signature
 * of the number. Tapping register validates the input and sends the hashed password together with
 * App.adCode. The presenter answers through the RegisterContract.View callbacks. On success, an
 * event carrying the phone number is posted and the screen closes. The agreement link looks up
 * "userAgreementUrl" and opens the result in a web page.
 */
package com.melrovo.passenger.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.model.bean.UserTokenBean;
import com.melrovo.passenger.presenter.Contract.RegisterContract;
import com.melrovo.passenger.presenter.RegisterPresenter;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.CodeTimer;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseMvpActivity implements RegisterContract.View {

    @BindView(R.id.et_register_tel)
    EditText etTel;
    @BindView(R.id.et_register_password)
    EditText etPW;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_register_request_code)
    TextView tvRequestCode;
    @BindView(R.id.tv_register_user_agreement)
    TextView tvRegisterUserAgreement;
    /**
     * A new CodeTimer is created on every code request and drives the countdown shown on
     * tvRequestCode.
     */
    private CodeTimer mCodeTimer;
    /**
     * Set by register and getMobileCode; registerSuccess reads it to put the number in the posted
     * event.
     */
    private String tel;
    private String passWord;
    private String checkCode;
    private String confirmPassword;
    @BindView(R.id.et_confirm_register_password)
    EditText etConfirmRegisterPassword;

    /**
     * Lists the fields that setNumberOnlyForET restricts to numeric input.
     */
    private List<EditText> editList = new ArrayList<>();
    private RegisterPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "注册", -1, null, null);
        registBack();
        onlyShowNumberKeyBoard();
        // Paint.setFlags replaces the paint's whole flag set with the underline flag alone, rather
        // than adding it to the existing flags.
        tvRegisterUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void onlyShowNumberKeyBoard() {
        // Clearing first stops the phone and code fields from being added again if this runs more
        // than once.
        if (editList != null) {
            editList.clear();
        }
        editList.add( etTel);
        editList.add( etCheckCode);
        setNumberOnlyForET( editList);
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is kept in a field because the click handlers and register call it
        // directly; the base class receives the same instance.
        mPresenter = new RegisterPresenter(this, this);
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
        return R.layout.activity_register;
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
        // Returning true tells the base class that this screen takes part in EventBus.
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


    @OnClick({R.id.btn_register, R.id.tv_register_request_code, R.id.tv_user_agreement})
    public void OnClick(View view) {
        // All three ids are routed here by the view binding. A tap on any other view matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                mPresenter.querySysDictUrl("userAgreementUrl");
                break;
            case R.id.tv_register_request_code:
                getMobileCode();
                break;
            case R.id.btn_register:
                register();
                break;
        }

    }

    /**
     * 注册
     */
    private void register() {

        // The trimmed values are saved in fields. A field of only spaces therefore counts as empty
        // in the checks below.
        tel = etTel.getText().toString().trim();
        passWord = etPW.getText().toString().trim();
        checkCode = etCheckCode.getText().toString().trim();
        confirmPassword = etConfirmRegisterPassword.getText().toString().trim();
        // Checks run in a fixed order: phone number, password, confirmation, match, then code, and
        // the first failure shows its own message. For example, "abc" and "abd" fail the match
        // check, so the code is never looked at.
        if (CheckUtils.checkMobile(mContext, tel)) {
            if (passWord != null && !"".equals(passWord)) {
                if (confirmPassword != null && !"".equals(confirmPassword)) {
                    if (passWord != null && confirmPassword != null && !passWord.equals("") && !confirmPassword.equals("") && !passWord.equals(confirmPassword)) {
                        ToastUtils.toast(mContext, "两次输入的密码不一致，请重新输入");
                    } else {
                        if (checkCode != null && !"".equals(checkCode)) {
                            if (CheckUtils.checkMobile(mContext, tel)) {
                                // A null adCode is sent as an empty string; the password always
                                // travels as the result of App.stringToMD5, not as typed.
                                if (App.adCode != null) {
                                    mPresenter.register(tel, checkCode, App.stringToMD5(passWord), App.adCode);
                                } else {
                                    Log.e("TAG", "AdCode :" + App.adCode);
                                    mPresenter.register(tel, checkCode, App.stringToMD5(passWord), "");
                                }

                            }
                        } else {
                            ToastUtils.toast(mContext, "请输入验证码");

                        }
                    }
                } else {
                    ToastUtils.toast(mContext, "请确认密码");
                }
            } else {
                ToastUtils.toast(mContext, "请输入密码");
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getMobileCode() {
        // The timer is built before the phone number is checked, but it only starts counting when
        // the number passes.
        mCodeTimer = new CodeTimer(tvRequestCode);
        tel = etTel.getText().toString().trim();
        passWord = etPW.getText().toString().trim();
        passWord = App.stringToMD5(passWord);
        checkCode = etCheckCode.getText().toString().trim();
        if (CheckUtils.checkMobile(mContext, tel)) {
            mCodeTimer.startTimerForTv();
            // The signature is computed from the trimmed phone number alone and sent with it and
            // the fixed type "1".
            String sign = App.signStr(tel);

            mPresenter.getMobileCode(tel, "1", sign);
        }
    }

    @Override
    public void registerSuccess(UserTokenBean userTokenBean) {
        tip("注册成功");
        // The event has code 1001 and carries the registered phone number. It is posted before
        // finish, so subscribers receive it while this screen closes.
        EventBus.getDefault().post(new EventCenter(1001, tel));
        finish();
    }

    @Override
    public void registerFail(String message) {
        tip(message);
    }

    @Override
    public void onGetCodeSuccess() {
        tip(getString(R.string.get_check_code_success));
    }

    @Override
    public void onGetCodeFail(String message) {
        tip(message + "");
        Log.e("SSS", "onGetCodeFail :==" + "=======" + message);
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Only the first entry is used: its value is the page address and its label is the page
        // title. An empty list makes get(0) throw IndexOutOfBoundsException.
        String url = systemDictInfoBeanList.get(0).getValue();
        String name = systemDictInfoBeanList.get(0).getLabel();
        goToWebViewAc(url, name);
    }

    @Override
    public void querySysDictUrlFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    private void goToWebViewAc(String url, String name) {
        Bundle bundleExpress = new Bundle();
        bundleExpress.putString("BUNDLE_KEY_TITLE", name);
        bundleExpress.putString("BUNDLE_KEY_URL", url);
        // The bundle keys are the ones BaseWebActivity is given here: title, url, and a flag that
        // shows its bottom bar.
        bundleExpress.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundleExpress);
    }

}
