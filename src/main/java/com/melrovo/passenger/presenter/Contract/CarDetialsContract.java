/*
 * Declares the car-detail screen's view and presenter. Each presenter request (car types, charge
 * standard, open-city check, home tips, event click) has its own success and fail callback on the
 * view. Every fail callback takes only a message string, while success carries beans, a raw string
 * or nothing.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.HomeTipsBean;

import java.util.List;

public interface CarDetialsContract {

    interface View extends BaseView {

        void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeans);

        void queryAutoTypeFail(String msg);

        void queryChargeStandardSuccess(CarPriceDetialsBean carPriceDetialsBeans);

        void queryChargeStandardFail(String msg);

        /**
         * The open-city result arrives as a plain string, not a bean.
         */
        void checkOpenCitySuccess(String data);

        void checkOpenCityFail(String msg);

        void homeTipsSuccess(List<HomeTipsBean> homeTipsBeans);

        void homeTipsFail(String msg);

        void eventClickSuccess();

        void eventClickFail(String msg);
    }

    interface CarDetialsPresenter extends BasePresenter {

        void queryAutoType();

        /**
         * City code comes before car type, the same order FuturePricesContract uses for its
         * queryChargeStandard.
         */
        void queryChargeStandard(String citycode, String autoType);

        void checkOpenCity(String cityCode);

        void homeTips(String uid, String token);

        /**
         * Reports a user event; eventid is the only int argument here.
         */
        void eventClick(String uid, String token, int eventid);
    }
}
