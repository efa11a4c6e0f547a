package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.PickAreaBean;

import java.util.List;

/**
 * Contract for the city list and the districts of a chosen city.
 */
public interface QueryCityContract {

    interface View extends BaseView {

        void getCityIdSuccess(List<PickAreaBean> cityIdBeans);

        void getCityIdFail(String msg);

        void getCityListSuccess(AreaListBean areaListBean);

        void getCityListFail(String msg);
    }

    interface QueryCityPresenter extends BasePresenter {

        void queryCity();

        /**
         * Looks up a city's districts by the city's id; results arrive through getCityIdSuccess.
         */
        void queryRegion(String id);
    }
}
