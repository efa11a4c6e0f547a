/*
 * Fetches a page of orders for a MyOrderInfoContract view, filtered by the orderStatus string the
 * caller passes. myOrderInfo shows the loading indicator and subscribes to the myOrderInfo request
 * through RxManager.doSubscribe1. It hides the indicator before reporting either the order list or
 * the error message, and registers the subscription with addSubscribe.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.OrderListBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.MyOrderInfoContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class MyOrderInfoPresenter extends RxPresenter implements MyOrderInfoContract.MyOrderInfoPresenter {

    private MyOrderInfoContract.View mView;

    private Context mContext;

    public MyOrderInfoPresenter(Context mContext, MyOrderInfoContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void myOrderInfo(String userId, String token, String orderStatus, int pageSize, int pageNum) {
        mView.showL();
        // orderStatus, pageSize and pageNum go to the server as given, with no check here, and the
        // returned list reaches myOrderInfoSuccess unfiltered.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().myOrderInfo(userId, token, orderStatus, pageSize, pageNum), new RxSubscriber<List<OrderListBean>>(mContext) {

            @Override
            protected void _onNext(List<OrderListBean> orderListBeen) {
                mView.hideL();
                mView.myOrderInfoSuccess(orderListBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.myOrderInfoFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
