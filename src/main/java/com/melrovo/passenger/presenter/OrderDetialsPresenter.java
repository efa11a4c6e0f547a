/*
 * Drives an order-details screen: it loads one order's details, cancels the order, fetches system
 * dictionary entries and looks up a cloud-map record by id. The first three share one pattern:
 * show the loading indicator, subscribe to a request from RetrofitHelper's create() through
 * RxManager.doSubscribe1, and hide the indicator in both branches before reporting. Each of those
 * three also registers its subscription with addSubscribe. The cloud-map lookup instead enqueues a
 * plain Retrofit call on createForGD() with the shared mCallbackGD and touches neither the
 * indicator nor the subscription list.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.GDYunMapBean;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.OrderDetialsContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;

public class OrderDetialsPresenter extends RxPresenter implements OrderDetialsContract.OrderDetialsPresenter {

    private OrderDetialsContract.View mView;
    private Context mContext;

    public OrderDetialsPresenter(Context mContext, OrderDetialsContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void orderInfoDetail(String userId, String token, String orderId) {
        mView.showL();
        // The order is identified by orderId together with the caller's userId and token, and the
        // resulting OrderDetialsBean goes to orderInfoDetailSuccess unchanged.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().orderInfoDetail(userId, token, orderId), new RxSubscriber<OrderDetialsBean>(mContext) {

            @Override
            protected void _onNext(OrderDetialsBean orderDetialsBean) {
                mView.hideL();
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

    @Override
    public void cancelOrder(String userId, String token, String orderId, String isWaitFor, String otherDesc) {
        mView.showL();
        // isWaitFor and otherDesc travel as strings with no check here. The server's reply text is
        // passed to cancelOrderSuccess as its message.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().cancelOrder(userId, token, orderId, isWaitFor, otherDesc), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String msg) {
                mView.hideL();
                mView.cancelOrderSuccess(msg);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.cancelOrderFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void querySysDict(String type) {
        mView.showL();
        // Uses the same querySysDict endpoint as LogoutPresenter.querySysDictUrl, but reports to
        // querySysDictSuccess or querySysDictFail.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().querySysDict(type), new RxSubscriber<List<SystemDictInfoBean>>(mContext) {

            @Override
            protected void _onNext(List<SystemDictInfoBean> list) {
                mView.hideL();
                mView.querySysDictSuccess(list);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.querySysDictFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void queryDriverWithGDmap(String key, String table_id, String _id, String sig) {
        // The request is built from key, table_id and _id. Because it is enqueued, its result
        // arrives later in mCallbackGD rather than through an RxSubscriber.
        RetrofitHelper.getInstance().createForGD().searchYunId(key, table_id, _id).enqueue(mCallbackGD);
    }


    private Callback<GDYunMapBean> mCallbackGD = new Callback<GDYunMapBean>() {
        @Override
        public void onResponse(Call<GDYunMapBean> call, Response<GDYunMapBean> response) {
            if (response.code() == 200) {

                if (response.body().getStatus() == 1) {
                    if (response.body().getDatas().size() > 0) {

                    }
                }
            }

        }

        @Override
        public void onFailure(Call<GDYunMapBean> call, Throwable t) {

        }
    };

}
