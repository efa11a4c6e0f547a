/*
 * Loads paged message and event lists for a MessageContract view. Both methods pass userId, token,
 * pageSize and pageNum unchanged to their endpoints and subscribe through RxManager.doSubscribe1.
 * Each registers its subscription with addSubscribe and reports the list or the error message to
 * its own pair of view callbacks.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.MessageBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.MessageContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class MessagePresenter extends RxPresenter implements MessageContract.MessagePresenter {

    private MessageContract.View mView;

    private Context mContext;

    public MessagePresenter(Context mContext, MessageContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void messageInfo(String userId, String token, int pageSize, int pageNum) {
        // messageInfo brackets its request with showL and hideL, so the loading indicator shows
        // while the message page loads and clears on either outcome.
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().messageInfo(userId, token, pageSize, pageNum), new RxSubscriber<List<MessageBean>>(mContext) {

            @Override
            protected void _onNext(List<MessageBean> messageBean) {
                mView.hideL();
                mView.messageInfoSuccess(messageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.messageInfoFail(message);
            }
        });
        addSubscribe(subscription);

    }

    @Override
    public void eventInfo(String userId, String token, int pageSize, int pageNum) {
        // eventInfo never touches the loading indicator, and its results and errors go straight to
        // eventInfoSuccess and eventInfoFail. A caller running it next to messageInfo therefore
        // leaves the indicator under messageInfo's control alone.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().eventInfo(userId, token, pageSize, pageNum), new RxSubscriber<List<MessageBean>>(mContext) {

            @Override
            protected void _onNext(List<MessageBean> messageBean) {
                mView.eventInfoSuccess(messageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.eventInfoFail(message);
            }
        });
        addSubscribe(subscription);

    }
}
