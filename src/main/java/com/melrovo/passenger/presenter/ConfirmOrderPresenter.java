/*
 * Submits an order, submits an order that also carries a driverId, or requests a price estimate,
 * and reports each result to the view given at construction. Every method runs the same steps:
 * call showL on the view, build the Retrofit request from RetrofitHelper, subscribe to it through
 * RxManager with an RxSubscriber built on the stored context, then pass the returned Subscription
 * to the inherited addSubscribe. Each subscriber calls hideL before its success or failure
 * callback, so the earlier showL is matched on both outcomes. The only state kept between calls is
 * the view and the context.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.FuturePricesBean;
import com.melrovo.passenger.model.bean.OrderSuccessBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.ConfirmOrderContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

/**
 * 确认订单
 */

public class ConfirmOrderPresenter extends RxPresenter implements ConfirmOrderContract.ConfrimOrderPresenter{

    /**
     * Receives every showL, hideL and result callback; it is set once in the constructor and never
     * replaced.
     */
    private ConfirmOrderContract.View mView;
    /**
     * Handed to each RxSubscriber that the methods create.
     */
    private Context mContext;

    public ConfirmOrderPresenter(Context context, ConfirmOrderContract.View view) {
        this.mContext = context;
        this.mView = view;

    }

    /**
     * The 44 arguments are forwarded by position to the service method of the same name. Every one
     * is a String, so two swapped values would still compile; the order here must match that
     * service declaration exactly.
     */
    @Override
    public void order(String userId, String token, String lon, String lat, String autoType, String orderType, String bookingTime, String consignor, String consignorTel, String receiver, String receiverTel, String baseServerIds, String upgradeServerIds, String expectTime, String remarks, String discountAmt, String myCouponId, String tipAmt, String totalAmt, String actualAmt, String isMyDriver, String distance, String startTitle, String startAddr, String startLon, String startLat, String endTitle, String endAddr, String endLon, String endLat, String throughTitle1, String throughAddr1, String throughLon1, String throughLat1, String throughTitle2, String throughAddr2, String throughLon2, String throughLat2, String throughTitle3, String throughAddr3, String throughLon3, String throughLat3, String cityCode,String returnMoney) {
        mView.showL();
        // doSubscribe1 takes both the request and the subscriber, and the Subscription it returns
        // is kept for addSubscribe below.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().order(userId
                , token, lon, lat, autoType, orderType, bookingTime, consignor, consignorTel, receiver
                , receiverTel, baseServerIds, upgradeServerIds, expectTime, remarks, discountAmt, myCouponId, tipAmt
                , totalAmt, actualAmt, isMyDriver, distance, startTitle, startAddr, startLon, startLat, endTitle, endAddr
                , endLon, endLat, throughTitle1, throughAddr1, throughLon1, throughLat1, throughTitle2, throughAddr2, throughLon2
                , throughLat2, throughTitle3, throughAddr3, throughLon3, throughLat3,cityCode,returnMoney), new RxSubscriber<OrderSuccessBean>(mContext) {
            @Override
            protected void _onNext(OrderSuccessBean orderSuccessBean) {
                // hideL runs first, matching the showL made before the request. The same pairing
                // is repeated in every callback of this class.
                mView.hideL();
                mView.orderSuccess(orderSuccessBean);
            }

            @Override
            protected void _onError(String message) {
                // The failure path also calls hideL, so a failed request leaves no showL
                // unmatched; only the message string reaches the view.
                mView.hideL();
                mView.orderFail(message);
            }
        });

        // Without this hand-off, nothing in this class holds the subscription once the method
        // returns.
        addSubscribe(subscription);
    }

    /**
     * Follows the same flow as order, with driverId inserted right after orderType and results
     * sent to the orderAppoint callbacks. A driverId placed anywhere else in the list would shift
     * every later String by one position.
     */
    @Override
    public void orderAppoint(String userId, String token, String lon, String lat, String autoType, String orderType, String driverId, String bookingTime, String consignor, String consignorTel, String receiver, String receiverTel, String baseServerIds, String upgradeServerIds, String expectTime, String remarks, String discountAmt, String myCouponId, String tipAmt, String totalAmt, String actualAmt, String isMyDriver, String distance, String startTitle, String startAddr, String startLon, String startLat, String endTitle, String endAddr, String endLon, String endLat, String throughTitle1, String throughAddr1, String throughLon1, String throughLat1, String throughTitle2, String throughAddr2, String throughLon2, String throughLat2, String throughTitle3, String throughAddr3, String throughLon3, String throughLat3, String cityCode,String returnMoney) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderAppoint(userId
                , token, lon, lat, autoType, orderType, driverId, bookingTime, consignor, consignorTel, receiver, receiverTel, baseServerIds, upgradeServerIds,
                expectTime, remarks, discountAmt, myCouponId, tipAmt, totalAmt, actualAmt, isMyDriver, distance,
                startTitle, startAddr, startLon, startLat, endTitle, endAddr, endLon, endLat, throughTitle1, throughAddr1, throughLon1,
                throughLat1, throughTitle2, throughAddr2, throughLon2, throughLat2, throughTitle3, throughAddr3, throughLon3, throughLat3,
                cityCode,returnMoney), new RxSubscriber<OrderSuccessBean>(mContext) {
            @Override
            protected void _onNext(OrderSuccessBean orderSuccessBean) {
                mView.hideL();
                mView.orderAppointSuccess(orderSuccessBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.orderAppointFail(message);
            }
        });

        addSubscribe(subscription);
    }

    /**
     * Sends the same request to the same view callbacks as
     * FuturePricesPresenter.valuationEstimate. distance is an int here, whereas order sends
     * distance as a String.
     */
    @Override
    public void valuationEstimate(String userId, String token, int distance, String cityCode, String autoType) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().valuationEstimate(userId, token, distance,
                cityCode, autoType), new RxSubscriber<FuturePricesBean>(mContext) {
            @Override
            protected void _onNext(FuturePricesBean futurePricesBean) {
                mView.hideL();
                mView.queryPriceSuccess(futurePricesBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryPirceFail(message);
            }
        });

        addSubscribe(subscription);
    }
}
