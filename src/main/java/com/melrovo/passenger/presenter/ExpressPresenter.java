/*
 * Fetches dictionary entries by type, submits an express authorization, and queries the user's
 * express record, reporting each result through its own success or failure callback on the view.
 * querySysDict and querySysDictUrl send the identical querySysDict request. They differ only in
 * which callbacks receive the list and in whether showL and hideL are called. Every method passes
 * its Subscription to addSubscribe after subscribing through RxManager.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.QueryExpressBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.ExpressContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class ExpressPresenter extends RxPresenter implements ExpressContract.ExpressPresenter {

    private Context mContext;
    private ExpressContract.View mView;

    public ExpressPresenter(Context context, ExpressContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * This is the only method here without showL and hideL; the list goes straight to
     * querySysDictSuccess.
     */
    @Override
    public void querySysDict(String type) {
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                .create().querySysDict(type), new RxSubscriber<List<SystemDictInfoBean>>(mContext) {
            @Override
            protected void _onNext(List<SystemDictInfoBean> systemDictInfoBeanList) {
                mView.querySysDictSuccess(systemDictInfoBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.querySysDictFail(message);
            }
        });

        addSubscribe(subscription);
    }

    /**
     * All ten arguments are Strings forwarded by position, with longitude before latitude, so
     * their order must follow the expressAuthorize service signature.
     */
    @Override
    public void expressAuthorize(String userId, String token, String expName, String expId, String courierName, String telNumber, String address, String longitude, String latitude, String cityCode) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .create().expressAuthorize(userId, token, expName, expId, courierName, telNumber, address, longitude
                        , latitude, cityCode), new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String s) {
                        // The reply string s is discarded. expressAuthorizeSuccess takes no
                        // argument, so the view learns only that the call succeeded.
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

    /**
     * The presenter method is named queryExpress, but the request it sends is expressQuery. The
     * QueryExpressBean reply goes to the view unchanged.
     */
    @Override
    public void queryExpress(String userId, String token) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                .create().expressQuery(userId, token), new RxSubscriber<QueryExpressBean>(mContext) {
            @Override
            protected void _onNext(QueryExpressBean queryExpressBean) {
                mView.hideL();
                mView.queryExpressSuccess(queryExpressBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryExpressFail(message);
            }
        });

        addSubscribe(subscription);
    }

    /**
     * Sends the same request as querySysDict with the same type, but wraps it in showL and hideL
     * and reports through the querySysDictUrl callbacks. This lets the view tell the two results
     * apart.
     */
    @Override
    public void querySysDictUrl(String type) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                .create().querySysDict(type), new RxSubscriber<List<SystemDictInfoBean>>(mContext) {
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
}
