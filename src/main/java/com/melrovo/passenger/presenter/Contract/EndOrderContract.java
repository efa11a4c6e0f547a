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
         * All four values go through as strings; type "1" agrees to end the order, "2" refuses.
         */
        void endOrder(String userId, String orderId, String token, String type);
    }
}
