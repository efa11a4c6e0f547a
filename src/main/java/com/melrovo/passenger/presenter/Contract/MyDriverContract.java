package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;

import java.util.List;

/**
 * Contract for my drivers, nearby drivers, dictionary URLs and adding a driver.
 */
public interface MyDriverContract {

    interface View extends BaseView {

        void queryMyDriverSuccess(List<MyDriverBean> myDriverBeans);

        void queryMyDriverFail(String msg);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> data);

        void querySysDictUrlFail(String msg);

        /**
         * Nearby drivers reuse MyDriverBean, so both lists share one bean type.
         */
        void queryNearDriverSuccess(List<MyDriverBean> nearDriverBeans);

        void queryNearDriverFail(String msg);

        void addDriverSuccess(String msg);

        void addDriverFail(String msg);
    }

    interface MyDriverPresenter extends BasePresenter {

        void myDrivers(String userName, String userId, int page, int pageSize);

        void querySysDictUrl(String dictCode);

        /**
         * Nearby search takes service area and string coordinates plus paging.
         */
        void nearDrivers(String serviceArea, String userName, String userId, String latitude, String lontitude, int page, int pageSize);

        /**
         * Unlike AddDriverContract, adding here sends ids and success returns a message.
         */
        void addMyDriver(String driverId, String userName, String userId);
    }
}
