/*
 * Submits a feedback message with a contact number and reports success or the error message to the
 * view. It calls showL before the request and hideL on both outcomes.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.FeedBackContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class FeedBackPresenter extends RxPresenter implements FeedBackContract.FeedBackPresenter {

    private Context mContext;
    private FeedBackContract.View mView;

    public FeedBackPresenter(Context context, FeedBackContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * userType sits between userId and token in the positional arguments and must stay there to
     * match the feedBack service call.
     */
    @Override
    public void feedBack(String userId, String userType, String token, String tel, String content) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().feedBack(userId, userType
                , token, tel, content), new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                mView.hideL();
                // The reply string s is ignored; feedBackSuccess takes no argument.
                mView.feedBackSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.feedBackFail(message);
            }
        });

        addSubscribe(subscription);
    }
}
