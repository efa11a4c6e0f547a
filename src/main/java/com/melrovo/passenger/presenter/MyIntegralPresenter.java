/*
 * Fetches a page of points records for a MyIntegralContract view. myPoint shows the loading
 * indicator and requests myPoint with userId, token, pageSize and pageNum through
 * RxManager.doSubscribe1. It hides the indicator before passing either the IntegralListBean or the
 * error message to the view.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.IntegralListBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.MyIntegralContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class MyIntegralPresenter extends RxPresenter implements MyIntegralContract.MyIntegralPresenter {

    private MyIntegralContract.View mView;

    private Context mContext;

    public MyIntegralPresenter(Context mContext, MyIntegralContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void myPoint(String userId, String token, int pageSize, int pageNum) {

        mView.showL();
        // The IntegralListBean reaches queryPointSuccess unchanged, and the subscription is handed
        // to addSubscribe on the RxPresenter base.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().myPoint(userId, token, pageSize, pageNum), new RxSubscriber<IntegralListBean>(mContext) {

            @Override
            protected void _onNext(IntegralListBean integralBeen) {
                mView.hideL();
                mView.queryPointSuccess(integralBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryPointFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
