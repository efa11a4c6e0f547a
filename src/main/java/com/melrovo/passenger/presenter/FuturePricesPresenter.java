/*
 * Offers three independent queries: a price estimate for a distance, the list of vehicle types,
 * and the charge standard for a city and vehicle type. Each runs the same steps: showL, a Retrofit
 * request subscribed through RxManager with an RxSubscriber on the stored context, hideL in both
 * callbacks, then addSubscribe. No method here uses another's result, so the view decides the
 * order of calls.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.FuturePricesBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.FuturePricesContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class FuturePricesPresenter extends RxPresenter implements FuturePricesContract.FuturePricesPresenter {

    private Context mContext;
    private FuturePricesContract.View mView;

    public FuturePricesPresenter(Context context, FuturePricesContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * distance is an int, and cityCode and autoType are Strings. The same request and callbacks
     * appear in ConfirmOrderPresenter.valuationEstimate, so a change to one affects the same flow
     * in the other.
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

    /**
     * Takes no arguments, not even userId or token, unlike the requests in the other presenters.
     */
    @Override
    public void queryAutoType() {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryAutoType(), new RxSubscriber<List<CarTypeBean>>(mContext) {
            @Override
            protected void _onNext(List<CarTypeBean> beans) {
                mView.hideL();
                mView.queryAutoTypeSuccess(beans);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryAutoTypeFail(message);
            }
        });

        addSubscribe(subscription);
    }

    /**
     * Also sent without userId or token; the CarPriceDetialsBean reply goes to the view unchanged.
     */
    @Override
    public void queryChargeStandard(String cityCode, String autoType) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryChargeStandard(cityCode, autoType)
        , new RxSubscriber<CarPriceDetialsBean>(mContext) {
                    @Override
                    protected void _onNext(CarPriceDetialsBean carPriceDetialsBean) {
                        mView.hideL();
                        mView.queryChargeStandardSuccess(carPriceDetialsBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.queryChargeStandardFail(message);
                    }
                });

        addSubscribe(subscription);
    }
}
