/*
 * Declares the order-rating screen: the presenter loads an order's details and submits a rating,
 * both keyed by user id, token and order id.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderDetialsBean;

public interface EvaluateContract {

    interface View extends BaseView {
        void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean);

        void orderInfoDetailFail(String msg);

        /**
         * Rating success hands back a message string, while detail success hands back the
         * OrderDetialsBean also used by OrderDetialsContract and PayContract.
         */
        void assessOrderSuccess(String msg);

        void assessOrderFail(String msg);
    }

    interface EvaluatePresenter extends BasePresenter {

        void orderInfoDetail(String userId, String token, String orderId);

        /**
         * The star level is passed as a string next to the free-text comment.
         */
        void assessOrder(String userId, String token, String orderId, String starLevel, String comment);
    }
}
