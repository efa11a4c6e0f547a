/*
 * Declares a view and presenter for reading system dictionary entries by code, in a plain and a
 * URL variant, and for submitting an express authorization. It mirrors ExpressContract without the
 * express record query.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;

import java.util.List;

public interface SystemDictInfoContract {

    interface View extends BaseView {

        void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeans);

        void querySysDictFail(String msg);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeans);

        void querySysDictUrlFail(String msg);

        void expressAuthorizeSuccess();

        void expressAuthorizeFail(String msg);

    }

    interface SystemDictInoPresenter extends BasePresenter {

        void querySysDict(String dictCode);

        void querySysDictUrl(String dictCode);

        /**
         * Same ten-string order as ExpressContract: longitude before latitude, with city code
         * last.
         */
        void expressAuthorize(String userId, String token, String expressName, String expressId, String courierName, String telephone, String address, String lon, String lat, String cityCode);
    }
}
