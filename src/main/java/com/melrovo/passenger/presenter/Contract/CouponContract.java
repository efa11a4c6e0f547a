package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CouponListBean;

import java.util.List;

/**
 * Contract for the paged coupon list of one user.
 */
public interface CouponContract {

    interface View extends BaseView {

        void getCouponSuccess(List<CouponListBean> data);

        void getCouponFail(String msg);
    }

    interface CouponPresenter extends BasePresenter {

        /**
         * Paging follows the same pageSize and pageNum pair as the other list calls.
         */
        void myCoupon(String userId, String token, int pageSize, int pageNum);
    }
}
