/*
 * Sends logout and system-dictionary requests for a LogoutContract view. Each method shows the
 * loading indicator, builds its request from RetrofitHelper's create() and subscribes through
 * RxManager.doSubscribe1 with an RxSubscriber. In both the next and error branches it hides the
 * indicator before reporting, then passes the subscription to addSubscribe on the RxPresenter
 * base.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.LogoutContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class LogoutPresenter extends RxPresenter implements LogoutContract.LogoutPresenter {

    private LogoutContract.View mView;

    private Context mContext;

    public LogoutPresenter(Context mContext, LogoutContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void logout(String userId) {
        mView.showL();
        // The logout reply is a String that is discarded, since logoutSuccess takes no arguments.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().logout(userId), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String empty) {
                mView.hideL();
                mView.logoutSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.logoutFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void querySysDictUrl(String type) {
        mView.showL();
        // The type argument selects which dictionary entries the server returns. The list is
        // passed to querySysDictUrlSuccess as received, with no filtering or emptiness check here.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().querySysDict(type),new RxSubscriber<List<SystemDictInfoBean>>(mContext) {

            @Override
            protected void _onNext(List<SystemDictInfoBean> list) {
                mView.hideL();
                mView.querySysDictUrlSuccess(list);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.querySysDictUrlFail(message);
            }
        });
        addSubscribe(subscription);

    }
}
