/*
 * Sends dictionary and authorization requests for a view. querySysDict and querySysDictUrl fetch a
 * List of SystemDictInfoBean for a type, and expressAuthorize submits ten string fields and
 * reports only success or failure. Every method follows one sequence: showL, a single request
 * subscribed through RxManager.doSubscribe1 with an RxSubscriber on the stored context, hideL
 * inside whichever callback runs, then the matching view callback, and finally addSubscribe with
 * the returned Subscription. Nothing is cached here, so each call starts a new request.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class SystemDictInfoPresenter extends RxPresenter implements SystemDictInfoContract.SystemDictInoPresenter {

    /**
     * This context is passed to every RxSubscriber built in this class, while mView receives all
     * the callbacks.
     */
    private Context mContext;
    private SystemDictInfoContract.View mView;

    public SystemDictInfoPresenter(Context context, SystemDictInfoContract.View view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void querySysDict(String type) {
        mView.showL();
        // querySysDict and querySysDictUrl send the same request with the same type; they differ
        // only in which view callbacks get the list.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().querySysDict(type), new RxSubscriber<List<SystemDictInfoBean>>(mContext) {
            @Override
            protected void _onNext(List<SystemDictInfoBean> systemDictInfoBeanList) {
                mView.hideL();
                mView.querySysDictSuccess(systemDictInfoBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.querySysDictFail(message);
            }
        });

        addSubscribe(subscription);
    }

    @Override
    public void querySysDictUrl(String type) {
        mView.showL();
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

    /**
     * Passes all ten strings, including lon and lat as text, to expressAuthorize in the order they
     * are received. No value is checked or converted here, so empty or null fields are handed on
     * as given.
     */
    @Override
    public void expressAuthorize(String userId, String token, String expressName, String expressId, String courierName, String telephone, String address, String lon, String lat, String cityCode) {
        mView.showL();
        // The String in the response is dropped: expressAuthorizeSuccess takes no arguments, and
        // failures pass only the message.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create()
                .expressAuthorize(userId, token, expressName, expressId, courierName, telephone, address, lon, lat, cityCode), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.hideL();
                mView.expressAuthorizeSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.expressAuthorizeFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
