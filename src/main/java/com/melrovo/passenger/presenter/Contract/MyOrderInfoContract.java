package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderListBean;

import java.util.List;

/**
 * Contract for the paged order list filtered by order status.
 */
public interface MyOrderInfoContract {

    interface View extends BaseView {

        void myOrderInfoSuccess(List<OrderListBean> orderListBeans);

        void myOrderInfoFail(String msg);
    }

    interface MyOrderInfoPresenter extends BasePresenter {

        /**
         * Identifies the user by user id and token.
         */
        void myOrderInfo(String userId, String token, String orderStatus, int pageSize, int pageNum);
    }

}
