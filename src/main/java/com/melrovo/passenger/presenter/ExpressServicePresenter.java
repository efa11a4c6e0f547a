/*
 * Searches express services near a coordinate, using a query string and page settings, and passes
 * the resulting list or the error message to the view. It calls showL before the request and hideL
 * on both outcomes.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.ExpressServiceBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.ExpressServiceContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

/**
 * 查询快递服务
 */

public class ExpressServicePresenter extends RxPresenter implements ExpressServiceContract.ExpressServicePresenter {

    private Context mContext;
    private ExpressServiceContract.View mView;

    public ExpressServicePresenter(Context context, ExpressServiceContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * longitude, latitude and queryCon are Strings, and pageSize and pageNum are ints, all
     * forwarded unchanged. Nothing here rejects an empty queryCon or a zero page, so such values
     * go out as given.
     */
    @Override
    public void expressService(String userId, String token, String longitude, String latitude, String queryCon, int pageSize, int pageNum) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance()
                        .create().expressService(userId, token, longitude, latitude, queryCon,
                        pageSize,pageNum), new RxSubscriber<List<ExpressServiceBean>>(mContext) {
                    @Override
                    protected void _onNext(List<ExpressServiceBean> expressServiceBeanList) {
                        mView.hideL();
                        // The list is passed on as received; no filtering or paging logic happens
                        // in this class.
                        mView.queryExpressServiceSuccess(expressServiceBeanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.queryExpressServiceFail(message);
                    }
                });

        addSubscribe(subscription);
    }
}
