/*
 * Declares the order-detail screen: the presenter loads order details, reads dictionary entries,
 * cancels the order and queries driver data. The view has success and fail callbacks for details,
 * dictionary and cancel, but none for the driver query.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;

import java.util.List;

public interface OrderDetialsContract {

    interface View extends BaseView {

        void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean);

        void orderInfoDetailFail(String msg);

        void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeans);

        void querySysDictFail(String msg);

        void cancelOrderSuccess(String msg);

        void cancelOrderFail(String msg);
    }

    interface OrderDetialsPresenter extends BasePresenter {

        /**
         * Takes four strings, key, table_id, _id and sig; no callback in View receives its result.
         */
        void queryDriverWithGDmap(String key, String table_id, String _id, String sig);

        void orderInfoDetail(String userId, String token, String orderId);

        void querySysDict(String dictCode);

        /**
         * Cancel sends the isWaitFor flag and the chosen reason as otherDesc.
         */
        void cancelOrder(String userId, String token, String orderId, String isWaitFor, String otherDesc);
    }
}
