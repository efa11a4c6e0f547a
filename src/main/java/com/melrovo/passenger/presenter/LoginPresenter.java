/*
 * Performs password login for a LoginContract view. After checking the phone number and password
 * locally, it sends the number and an MD5 digest of the password to the login endpoint through
 * RxManager.doSubscribe1. It then reports the returned UserInfoBean or the error message.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.App;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.LoginContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.ToastUtils;

import rx.Subscription;

public class LoginPresenter extends RxPresenter implements LoginContract.LoginPresenter {
    private LoginContract.View mView;
    private Context mContext;

    public LoginPresenter(LoginContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getMobileCode(String mobileNo, final String verifyCodeId) {
    }

    @Override
    public void login(String tel, String password) {


        // A number rejected by CheckUtils.checkMobile ends the call with no request and no toast
        // from this method. A null or empty password shows a toast and also sends nothing.
        if (!CheckUtils.checkMobile(mContext, tel)) {
        } else if (password == null || password.equals("")) {
            ToastUtils.toast(mContext, "密码不能为空");
        } else {

            mView.showL();
            // The showL call above is matched by hideL in both branches, and the subscription is
            // handed to addSubscribe on the RxPresenter base.
            Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().login(tel, App.stringToMD5(password)), new RxSubscriber<UserInfoBean>(mContext) {

                @Override
                protected void _onNext(UserInfoBean userInfoBean) {
                    mView.hideL();
                    mView.onLoginSuccess(userInfoBean);

                }

                @Override
                protected void _onError(String message) {
                    mView.hideL();
                    mView.onLoginFail(message);
                }
            });

            addSubscribe(subscription);

        }

    }

    @Override
    public void shortcutLogin(String tel, String checkCode) {

    }
}
