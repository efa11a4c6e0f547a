/*
 * Loads one page of the user's coupons and passes the list or the error message to the view.
 * Unlike most presenters here, it never calls showL or hideL, so this request runs without that
 * pairing.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.CouponListBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.CouponContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class CouponPresenter extends RxPresenter implements CouponContract.CouponPresenter {

    private Context mContext;
    private CouponContract.View mView;

    public CouponPresenter(Context context, CouponContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * pageSize and pageNum are forwarded unchecked, so a zero or negative value reaches the
     * request as given.
     */
    @Override
    public void myCoupon(String userId, String token, int pageSize, int pageNum) {
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().myCoupon(userId, token, pageSize, pageNum),
                new RxSubscriber<List<CouponListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CouponListBean> couponListBeanList) {
                        mView.getCouponSuccess(couponListBeanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getCouponFail(message);
                    }
                });

        // The subscription is passed to the inherited addSubscribe, as in the other Rx-based
        // presenters.
        addSubscribe(subscription);
    }
}
