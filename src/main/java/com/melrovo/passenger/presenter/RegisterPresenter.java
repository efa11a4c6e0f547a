/*
 * Sends three independent requests for a view: register, which returns a UserTokenBean;
 * querySysDictUrl, which fetches a List of SystemDictInfoBean for a type; and getMobileCode. Each
 * one calls showL and subscribes through RxManager.doSubscribe1 with an RxSubscriber on the stored
 * context. Both callbacks call hideL before reporting to the view, and the Subscription is
 * registered with addSubscribe. The constructor takes the context first and the view second.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.model.bean.UserTokenBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.RegisterContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class RegisterPresenter extends RxPresenter implements RegisterContract.RegisterPresenter {

    private Context mContext;
    private RegisterContract.View mView;

    public RegisterPresenter(Context context, RegisterContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void register(String mobile, String sign, String password, String inviteCode) {
        mView.showL();

        // The service call gets password before sign, while this method's parameters list sign
        // before password. Callers must pass the values in this method's order, not the request's.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                .create().register(mobile, password, sign, inviteCode), new RxSubscriber<UserTokenBean>(mContext) {
            @Override
            protected void _onNext(UserTokenBean userTokenBean) {
                mView.hideL();
                mView.registerSuccess(userTokenBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.registerFail(message);
            }
        });

        addSubscribe(subscription);
    }

    @Override
    public void querySysDictUrl(String type) {
        mView.showL();
        // Sends the same querySysDict request that SystemDictInfoPresenter uses for the given
        // type, but reports through querySysDictUrlSuccess and querySysDictUrlFail.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().querySysDict(type), new RxSubscriber<List<SystemDictInfoBean>>(mContext) {
            @Override
            protected void _onNext(List<SystemDictInfoBean> systemDictInfoBeanList) {
                mView.hideL();
                mView.querySysDictUrlSuccess(systemDictInfoBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.querySysDictUrlFail(message);
            }
        });

        addSubscribe(subscription);
    }

    @Override
    public void getMobileCode(String tel, String type, String sign) {
        mView.showL();
        // The code response is ignored, and only onGetCodeSuccess or onGetCodeFail tells the view
        // the outcome.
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
