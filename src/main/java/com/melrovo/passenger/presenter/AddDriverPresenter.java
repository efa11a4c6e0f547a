/*
 * Issues the driver requests for one MyDriverContract view. These cover adding a driver by mobile
 * number, paging nearby drivers by vehicle type and position, paging the user's own driver list,
 * and fetching dictionary entries by type. Every method follows the same path: show the loading
 * indicator, call the RetrofitHelper service, and subscribe through RxManager with an RxSubscriber
 * typed to the expected payload. It then hides the indicator on either outcome, passes the result
 * or error message to the matching view callback, and registers the Subscription through
 * addSubscribe.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.MyDriverContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class AddDriverPresenter extends RxPresenter implements MyDriverContract.MyDriverPresenter {

    private MyDriverContract.View mView;
    private Context mContext;

    /**
     * Takes the view first and the Context second, the reverse of the address presenters in this
     * package, so the argument order must match wherever it is constructed.
     */
    public AddDriverPresenter(MyDriverContract.View view, Context mContext) {
        this.mView = view;
        this.mContext = mContext;
    }

    /**
     * 添加司机
     */
    @Override
    public void addMyDriver(String uid, String apptoken, String mobile) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().addMyDriver(uid, apptoken, mobile), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.hideL();
                // Unlike the route presenters, the response string from the server is forwarded to
                // the view here.
                mView.addDriverSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.addDriverFail(message);
            }
        });
        addSubscribe(subscription);
    }

    /**
     * 查询附近司机
     */
    @Override
    public void nearDrivers(String uid, String token, String autoType, String lon, String lat, int pageSize, int pageNum) {
        mView.showL();
        // The service method called is accessoryDrivers; lon and lat are passed as strings, and
        // pageSize precedes pageNum, the same paging order that myDrivers uses.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().accessoryDrivers(uid, token, autoType, lon, lat, pageSize, pageNum), new RxSubscriber<List<MyDriverBean>>(mContext) {
            @Override
            protected void _onNext(List<MyDriverBean> myDriverBeanList) {
                mView.hideL();
                mView.queryNearDriverSuccess(myDriverBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryNearDriverFail(message);
            }
        });
        addSubscribe(subscription);
    }

    /**
     * 查询我的司机列表
     */
    @Override
    public void myDrivers(String uid, String token, int pageSize, int pageNum) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().myDrivers(uid,token,pageSize,pageNum), new RxSubscriber<List<MyDriverBean>>(mContext) {
            @Override
            protected void _onNext(List<MyDriverBean> myDriverBeanList) {
                mView.hideL();
                mView.queryMyDriverSuccess(myDriverBeanList);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryMyDriverFail(message);
            }
        });
        addSubscribe(subscription);
    }

    /**
     * 查询字典表URL
     */
    @Override
    public void querySysDictUrl(String type) {
        // Type is the only argument, so no uid or token is sent with this request.
        mView.showL();
        Subscription subscription = RxManager.getInstance()
                .doSubscribe1(RetrofitHelper.getInstance().create().querySysDict(type)
                        , new RxSubscriber<List<SystemDictInfoBean>>(mContext) {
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
