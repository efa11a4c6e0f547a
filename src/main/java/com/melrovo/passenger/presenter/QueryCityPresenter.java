/*
 * Loads city and region lists from the network service for a view. Each public method calls showL,
 * starts one request through RxManager.doSubscribe1 with an RxSubscriber built on the stored
 * context, and hands the returned Subscription to the inherited addSubscribe. Results and error
 * messages go back to the view only through its callbacks, and each callback calls hideL before
 * reporting.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.QueryCityContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class QueryCityPresenter extends RxPresenter implements QueryCityContract.QueryCityPresenter {

    /**
     * Receives every loading, result and error callback; it is set once in the constructor and
     * never replaced.
     */
    private QueryCityContract.View mView;
    private Context mContext;

    public QueryCityPresenter(QueryCityContract.View view, Context context){
        this.mView = view;
        this.mContext = context;
    }


    @Override
    public void queryCity() {
        mView.showL();

        // The whole AreaListBean goes to the view unchanged, and nothing is filtered or checked
        // here.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryCity(), new RxSubscriber<AreaListBean>(mContext) {
            @Override
            protected void _onNext(AreaListBean areaListBean) {
                mView.hideL();
                mView.getCityListSuccess(areaListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getCityListFail(message);
            }
        });

        addSubscribe(subscription);
    }

    /**
     * Passes id unchanged to the queryRegion request. Its List of PickAreaBean is delivered
     * through getCityIdSuccess, and failures go through getCityIdFail, not through callbacks named
     * after regions.
     */
    @Override
    public void queryRegion(String id) {
        mView.showL();

        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryRegion(id), new RxSubscriber<List<PickAreaBean>>(mContext) {

            @Override
            protected void _onNext(List<PickAreaBean> pickAreaBeen) {
                mView.hideL();
                mView.getCityIdSuccess(pickAreaBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getCityIdFail(message);
            }
        });

        addSubscribe(subscription);
    }
}
