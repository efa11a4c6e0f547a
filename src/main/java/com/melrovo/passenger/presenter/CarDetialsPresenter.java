/*
 * Fetches data for a vehicle and pricing screen: the list of vehicle types, the charge standard
 * for a city and vehicle type, whether a city is open, tip entries for the home screen, and a
 * report of a click on an event. Each call builds a request from the RetrofitHelper service,
 * subscribes through RxManager with a typed RxSubscriber on the stored Context, and registers the
 * Subscription via addSubscribe. Only queryAutoType and queryChargeStandard call showL before
 * their request. Results go to the matching success or fail callback on the view.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.HomeTipsBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.CarDetialsContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class CarDetialsPresenter extends RxPresenter implements CarDetialsContract.CarDetialsPresenter {

    private CarDetialsContract.View mView;
    private Context mContext;

    public CarDetialsPresenter(CarDetialsContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * 查询车辆类型
     */
    @Override
    public void queryAutoType() {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryAutoType(), new RxSubscriber<List<CarTypeBean>>(mContext) {
            @Override
            protected void _onNext(List<CarTypeBean> carTypeBeanList) {
                mView.hideL();
                mView.queryAutoTypeSuccess(carTypeBeanList);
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
     * 查询城市车辆收费标准
     */
    @Override
    public void queryChargeStandard(String citycode, String autoType) {
        mView.showL();
        // citycode comes before autoType, and the result is a single CarPriceDetialsBean rather
        // than a list.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryChargeStandard(citycode, autoType), new RxSubscriber<CarPriceDetialsBean>(mContext) {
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

    /**
     * 检查城市是否开放
     */
    @Override
    public void checkOpenCity(String citycode) {
        // No showL call precedes this request, yet both outcomes call hideL, so it closes whatever
        // indicator is already open, for example one shown by queryChargeStandard.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().checkOpenCity(citycode), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.hideL();
                mView.checkOpenCitySuccess(s);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.checkOpenCityFail(message);
            }
        });
        addSubscribe(subscription);
    }

    /**
     * 首页提示
     */
    @Override
    public void homeTips(String uid, String token) {
        // This request never touches the loading indicator, so it can run alongside requests that
        // show one; the tip list reaches the view unchanged.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().homeTips(uid, token), new RxSubscriber<List<HomeTipsBean>>(mContext) {
            @Override
            protected void _onNext(List<HomeTipsBean> homeTipsBean) {
                mView.homeTipsSuccess(homeTipsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.homeTipsFail(message);
            }
        });
        addSubscribe(subscription);
    }

    /**
     * 统计活动的点击
     */
    @Override
    public void eventClick(String uid, String token, int eventid) {
        // eventid is an int, unlike the string ids elsewhere; the response string is dropped, and
        // eventClickSuccess takes no argument.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().eventClick(uid,token,eventid), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.eventClickSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.eventClickFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
