/*
 * Sends two requests for a view: getMobileCode calls the service's getCode with tel, type and
 * sign, and quickLogin sends the mobile and check code and gets back a UserInfoBean. Both methods
 * follow the same pattern: showL, one request subscribed through RxManager.doSubscribe1, hideL in
 * either callback, then a success or failure callback on the view. The Subscription is registered
 * with addSubscribe. The presenter keeps no state beyond the view and context given at
 * construction, so the two calls do not depend on each other's order.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.QuickLoginContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class QuickLoginPresenter extends RxPresenter implements QuickLoginContract.QuickLoginPresenter {

    private QuickLoginContract.View mView;
    private Context mContext;

    public QuickLoginPresenter(QuickLoginContract.View view, Context context){
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void quickLogin(String mobile, String checkCode) {
        mView.showL();
        // The mobile and checkCode arguments go to quickLogin unchanged, in that order.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().quickLogin(mobile, checkCode), new RxSubscriber<UserInfoBean>(mContext) {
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

    @Override
    public void getMobileCode(String tel, String type, String sign) {
        mView.showL();
        // Only the outcome matters here: the response object is discarded and onGetCodeSuccess
        // gets no arguments.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCode(tel, type, sign), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.onGetCodeSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.onGetCodeFail(message);
            }
        });

        addSubscribe(subscription);
    }
}
