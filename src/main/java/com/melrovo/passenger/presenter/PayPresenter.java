/*
 * Fetches payment data and order details for a PayContract view. Each of the four methods shows
 * the loading indicator and subscribes to one request from RetrofitHelper's create() through
 * RxManager.doSubscribe1. It hides the indicator in both branches before reporting, then registers
 * the subscription with addSubscribe. alipay and wxPay only fetch payment data from the server and
 * hand it to the view, and no payment library is called in this class.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.PayResBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.PayContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;
import com.melrovo.passenger.wxpay.WXPay;

import rx.Subscription;

public class PayPresenter extends RxPresenter implements PayContract.PayPresenter {

    private PayContract.View mView;
    private Context mContext;

    public PayPresenter(Context mContext, PayContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void alipay(String orderId, String feeType) {
        mView.showL();
        // alipay sends orderId and feeType to the orderString endpoint and passes the returned
        // PayResBean to paySuccess. paySuccess therefore signals only that this data arrived.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderString(orderId, feeType), new RxSubscriber<PayResBean>(mContext) {

            @Override
            protected void _onNext(PayResBean orderStringRes) {
                mView.hideL();
                mView.paySuccess(orderStringRes);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.payFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void cashPay(String amount, String orderId, String type) {
        mView.showL();
        // cashPay forwards amount, orderId and type as strings to cashPaylmp. The String reply is
        // dropped because cashPaySuccess takes no arguments, and errors go to cashPayFial.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cashPaylmp(amount, orderId, type), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String empty) {
                mView.hideL();
                mView.cashPaySuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.cashPayFial(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void orderInfoDetail(String userId, String token, String orderId) {
        mView.showL();
        // Makes the same request as OrderDetialsPresenter.orderInfoDetail and reports it the same
        // way, to this view's orderInfoDetailSuccess and orderInfoDetailFail.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderInfoDetail(userId, token, orderId), new RxSubscriber<OrderDetialsBean>(mContext) {

            @Override
            protected void _onNext(OrderDetialsBean orderDetialsBean) {
                mView.hideL();
                mView.orderInfoDetailSuccess(orderDetialsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.orderInfoDetailFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void wxPay(String orderId, int payType) {
        mView.showL();
        // payType is sent as an int with orderId to the wxpay endpoint, and the WXPay.DataBean
        // reply goes to wxpaySuccess unchanged.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().wxpay(orderId, payType), new RxSubscriber<WXPay.DataBean>(mContext) {

            @Override
            protected void _onNext(WXPay.DataBean dataBean) {
                mView.hideL();
                mView.wxpaySuccess(dataBean);
            }

            @Override
            protected void _onError(String error) {
                mView.hideL();
                mView.wxpayFail(error);
            }
        });
        addSubscribe(subscription);
    }

}
