package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.EndOrderBean;

/**
 * Contract for ending an order; success carries the resulting order bean.
 */
public interface EndOrderContract {

    interface View extends BaseView {

        void endOrderSuccess(EndOrderBean endOrderBean);

        void endOrderFail(String msg);
    }

    interface EndOrderPresenter extends BasePresenter {

        /**
         * All four values go through as strings, including pay and order type.
         */
        void endOrder(String orderId, String payType, String orderType, String reason);
    }
}
