/*
 * Sends an end-order request for one order and reports the EndOrderBean or the error message to
 * the view. It calls showL before the request and hideL on either outcome.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.EndOrderBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.EndOrderContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class EndOrderPresenter extends RxPresenter implements EndOrderContract.EndOrderPresenter {

    private Context mContext;
    private EndOrderContract.View mView;

    public EndOrderPresenter(Context context, EndOrderContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * type is forwarded unchanged. The argument order is userId, orderId, token, whereas
     * assessOrder puts token second, so each call must follow its own service signature.
     */
    @Override
    public void endOrder(String userId, String orderId, String token, String type) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().endOrder(userId, orderId, token, type),
                new RxSubscriber<EndOrderBean>(mContext) {
                    @Override
                    protected void _onNext(EndOrderBean endOrderBean) {
                        mView.hideL();
                        mView.endOrderSuccess(endOrderBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // hideL also runs on failure, so the showL at the top of endOrder is
                        // matched on this path too.
                        mView.hideL();
                        mView.endOrderFail(message);
                    }
                });

        addSubscribe(subscription);
    }
}
