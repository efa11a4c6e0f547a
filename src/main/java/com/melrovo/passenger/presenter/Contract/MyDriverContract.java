/*
 * Declares the my-driver screen: the presenter pages through the user's own drivers, searches
 * nearby drivers, reads dictionary URLs and adds a driver by mobile number. Own and nearby drivers
 * share MyDriverBean but arrive through separate callbacks. Every request has a fail callback
 * taking a message.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;

import java.util.List;

public interface MyDriverContract {

    interface View extends BaseView {

        void queryMyDriverSuccess(List<MyDriverBean> myDriverBeans);

        void queryMyDriverFail(String msg);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> data);

        void querySysDictUrlFail(String msg);

        void queryNearDriverSuccess(List<MyDriverBean> nearDriverBeans);

        void queryNearDriverFail(String msg);

        void addDriverSuccess(String msg);

        void addDriverFail(String msg);
    }

    interface MyDriverPresenter extends BasePresenter {

        /**
         * Paging is pageSize then pageNum, the order used by every paged call in these contracts.
         */
        void myDrivers(String uid, String token, int pageSize, int pageNum);

        void querySysDictUrl(String dictCode);

        /**
         * Nearby search takes the car type and string coordinates plus paging.
         */
        void nearDrivers(String uid, String token, String autoType, String lon, String lat, int pageSize, int pageNum);

        /**
         * Unlike AddDriverContract, adding here sends a mobile and success returns a message.
         */
        void addMyDriver(String uid, String apptoken, String mobile);
    }
}
