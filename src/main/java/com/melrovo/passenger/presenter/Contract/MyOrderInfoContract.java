package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderListBean;

import java.util.List;

/**
 * Contract for the paged order list filtered by order type.
 */
public interface MyOrderInfoContract {

    interface View extends BaseView {

        void myOrderInfoSuccess(List<OrderListBean> orderListBeans);

        void myOrderInfoFail(String msg);
    }

    interface MyOrderInfoPresenter extends BasePresenter {

        /**
         * Identifies the user by account and mine, not by user id.
         */
        void myOrderInfo(String account, String mine, String orderType, int page, int pageSize);
    }

}
