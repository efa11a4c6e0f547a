/*
 * Declares the express screen: the presenter can query the user's express record, read system
 * dictionary entries by code in a plain and a URL variant, and submit an express authorization.
 * Each request has its own success and fail pair on the view. Both dictionary variants deliver
 * lists of SystemDictInfoBean, and authorization success carries no data.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.QueryExpressBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;

import java.util.List;

public interface ExpressContract {

    interface View extends BaseView {

        void queryExpressSuccess(QueryExpressBean data);

        void queryExpressFail(String msg);

        void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeans);

        void querySysDictFail(String msg);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeans);

        void querySysDictUrlFail(String msg);

        void expressAuthorizeSuccess();

        void expressAuthorizeFail(String msg);
    }

    /**
     * The dictionary and authorization calls match SystemDictInfoContract's presenter, with the
     * same argument order.
     */
    interface ExpressPresenter extends BasePresenter {

        void queryExpress(String userId, String token);

        void querySysDict(String dictCode);

        void querySysDictUrl(String dictCode);

        /**
         * Ten string arguments in a fixed order; longitude comes before latitude.
         */
        void expressAuthorize(String userId, String token, String expName, String expId, String courierName, String telNumber, String address, String longitude, String latitude, String cityCode);
    }
}
