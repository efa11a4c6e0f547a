/*
 * Lists the user's saved routes page by page and deletes one route by id for a
 * CommonUseAddressContract view. Both methods build a RetrofitHelper request, subscribe through
 * RxManager with an RxSubscriber on the stored Context, pass the result or error message to the
 * view, and register the Subscription via addSubscribe. Only the delete shows and hides the
 * loading indicator.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.CommonUseAddressContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class CommonUseAddressPresenter extends RxPresenter implements CommonUseAddressContract.CommonUseAddressPresenter {
    private Context mContext;
    private CommonUseAddressContract.View mView;

    public CommonUseAddressPresenter(Context mContext, CommonUseAddressContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
    }

    /**
     * 获取常用路线
     */
    @Override
    public void myCommonRoute(String uid, String apptoken, int pageSize, int pageNum) {
        // No loading indicator is shown while a page loads; pageSize is passed before pageNum, and
        // the page of routes reaches the view unchanged.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().myCommonRoute(uid,apptoken,pageSize,pageNum)
                , new RxSubscriber<List<AddCommonAddressBean>>(mContext) {
            @Override
            protected void _onNext(List<AddCommonAddressBean> addCommonAddressBeen) {
                mView.getCommonUseAddressSuccess(addCommonAddressBeen);
            }

            @Override
            protected void _onError(String message) {
                mView.getCommonUseAddressFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void delCommonRoute(String uid, String apptoken, String id) {
        // The delete shows the indicator and hides it on both outcomes; id is a string and comes
        // last, after uid and apptoken.
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().delCommonRoute(uid,apptoken,id)
                , new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String msg) {
                mView.hideL();
                // On success the message string from the server is passed to the view.
                mView.delCommonRouteSuccess(msg);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.delCommonRouteFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
