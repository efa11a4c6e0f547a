/*
 * Submits a rating and comment for an order, and fetches an order's details, each through its own
 * request and pair of view callbacks. Both methods call showL first, subscribe through RxManager,
 * call hideL in each callback and register the Subscription through addSubscribe. They share only
 * the view and context fields.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.EvaluateContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class EvaluatePresenter extends RxPresenter implements EvaluateContract.EvaluatePresenter {

    private Context mContext;
    private EvaluateContract.View mView;

    public EvaluatePresenter(Context context, EvaluateContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * starLevel is sent as a String, exactly as given. The reply string s is passed to
     * assessOrderSuccess untouched.
     */
    @Override
    public void assessOrder(String userId, String token, String orderId, String starLevel, String comment) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().assessOrder(userId, token, orderId, starLevel, comment)
                , new RxSubscriber<String>(mContext) {
                    @Override
                    protected void _onNext(String s) {
                        mView.hideL();
                        mView.assessOrderSuccess(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.assessOrderFail(message);
                    }
                });

        addSubscribe(subscription);
    }

    /**
     * 根据订单id 获取订单信息
     * @param userId
     * @param token
     * @param orderId
     */
    @Override
    public void orderInfoDetail(String userId, String token, String orderId) {
        // The arguments run userId, token, orderId, the same order as assessOrder and unlike
        // endOrder.
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderInfoDetail(userId, token, orderId),
                new RxSubscriber<OrderDetialsBean>(mContext) {
                    @Override
                    protected void _onNext(OrderDetialsBean orderDetialsBean) {
                        mView.hideL();
                        // The OrderDetialsBean is handed to the view as received; this presenter
                        // does not inspect it.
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
}
