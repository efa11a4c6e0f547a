/*
 * Sends two requests for a view: getMobileCode through the service's getCode, and resetPwd with
 * mobile, password, sign and user type. Both call showL first, call hideL in whichever callback
 * fires, and keep their Subscription through addSubscribe. Neither success callback carries data,
 * and failures pass on only the error message.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.ResetPasswordContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class ResetPasswordPresenter extends RxPresenter implements ResetPasswordContract.ResetPasswordPresenter {

    private Context mContext;
    private ResetPasswordContract.View mView;

    public ResetPasswordPresenter(Context context, ResetPasswordContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void resetPwd(String mobile, String password, String sign, String userType) {
        mView.showL();

        // The four arguments go to the service in the same order they arrive. The String in the
        // response is dropped, and resetPwdSuccess is called with nothing.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().resetPwd(mobile, password, sign, userType), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.hideL();
                mView.resetPwdSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.resetPwdFail(message);
            }
        });

        addSubscribe(subscription);
    }

    @Override
    public void getMobileCode(String tel, String type, String sign) {
        mView.showL();

        // This is the same getCode request the other presenters send, but it reports through
        // getCheckCodeSuccess and getCeckCodeFail.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getCode(tel, type, sign), new RxSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(Object o) {
                mView.hideL();
                mView.getCheckCodeSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getCeckCodeFail(message);
            }
        });

        addSubscribe(subscription);
    }
}
