/*
 * Validates and submits the create and edit requests for a saved route. A route has a start point,
 * an end point and up to three pass-by stops, each given as title, address, longitude and latitude
 * strings. Both methods show the view's loading indicator, build a request from the RetrofitHelper
 * service, and subscribe to it through RxManager with an RxSubscriber bound to the stored Context.
 * Each outcome hides the indicator before reporting success or the error message to the view, and
 * each Subscription is handed to the RxPresenter base class through addSubscribe.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;
import android.util.Log;

import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.AddCommonAddressContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;
import com.github.cytetec.library.utils.ToastUtils;

import rx.Subscription;

public class AddCommonAddressPresenter extends RxPresenter implements AddCommonAddressContract.AddCommonAddressPresenter {
    private Context mContext;
    private AddCommonAddressContract.View mView;

    /**
     * Keeps the Context, which is used for toasts and for each RxSubscriber, and the view, which
     * receives every callback; neither is null-checked here.
     */
    public AddCommonAddressPresenter(Context context, AddCommonAddressContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 添加常用路线
     */
    @Override
    public void addCommonAddress(String uid, String apptoken, String start_title, String start_addr, String start_lon, String start_lat, String end_title, String end_addr, String end_lon, String end_lat, String passby1_title, String passby1_addr, String passby1_lon, String passby1_lat, String passby2_title, String passby2_addr, String passby2_lon, String passby2_lat, String passby3_title, String passby3_addr, String passby3_lon, String passby3_lat) {
        // The indicator is shown before validation, so each rejecting branch below must call hideL
        // itself or the indicator stays visible.
        mView.showL();
        // Only null is rejected, so an empty start_title still reaches the request; the pass-by
        // fields are never checked and go through as the caller passed them.
        if (start_title == null) {
            ToastUtils.toast(mContext, "请选择起点位置");
            mView.hideL();
        } else if (end_title == null) {
            ToastUtils.toast(mContext, "请选择终点位置");
            mView.hideL();
        } else {
            Log.e("TAG", uid + "\n" + start_title + "\n" + start_addr + "\n" + start_lat + "\n" + start_lon + "\n" + end_title + "\n" + end_addr + "\n" + end_lat + "\n" + end_lon + "\n" + passby1_title + "\n" + passby1_addr + "\n" + passby1_lat + "\n" + passby1_lon + "\n" + passby2_title + "\n" + passby2_addr + "\n" + passby2_lat + "\n" + passby2_lon + "\n" + passby3_title + "\n" + passby3_addr + "\n" + passby3_lat + "\n" + passby3_lon);
            // Every point is passed with longitude before latitude, matching the service method's
            // parameter order; swapping them here would send each coordinate pair reversed.
            Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().addCommonRoute(uid,apptoken,start_title,start_addr,start_lon,start_lat,end_title,end_addr,end_lon,end_lat,passby1_title,passby1_addr,passby1_lon,passby1_lat,passby2_title,passby2_addr,passby2_lon,passby2_lat,passby3_title,passby3_addr,passby3_lon,passby3_lat), new RxSubscriber<String>(mContext) {
                @Override
                protected void _onNext(String s) {
                    // The response string is ignored; the view learns only that the add succeeded.
                    mView.hideL();
                    mView.addSuccess();
                }

                @Override
                protected void _onError(String message) {
                    mView.hideL();
                    mView.addFail(message);
                }
            });
            addSubscribe(subscription);
        }
    }

    /**
     * 修改常用路线
     */
    @Override
    public void uptCommonRoute(String id, String uid, String apptoken, String start_title, String start_addr, String start_lon, String start_lat, String end_title, String end_addr, String end_lon, String end_lat, String passby1_title, String passby1_addr, String passby1_lon, String passby1_lat, String passby2_title, String passby2_addr, String passby2_lon, String passby2_lat, String passby3_title, String passby3_addr, String passby3_lon, String passby3_lat) {
        // Unlike addCommonAddress, nothing is validated before sending, so a null start or end
        // title goes straight into the request; id is passed first, ahead of uid and apptoken.
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().uptCommonRoute(id, uid, apptoken, start_title, start_addr, start_lon, start_lat, end_title, end_addr, end_lon, end_lat, passby1_title, passby1_addr, passby1_lon, passby1_lat, passby2_title, passby2_addr, passby2_lon, passby2_lat, passby3_title, passby3_addr, passby3_lon, passby3_lat), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.hideL();
                mView.modifySuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.modifyFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
