package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.FuturePricesBean;

import java.util.List;

/**
 * Contract for the fare estimate screen, with fare rules and car types.
 */
public interface FuturePricesContract {

    interface View extends BaseView {

        void queryPriceSuccess(FuturePricesBean futurePricesBean);

        /**
         * Failure callback for valuationEstimate; its name is spelled differently from the success
         * one.
         */
        void queryPirceFail(String msg);

        void queryChargeStandardSuccess(CarPriceDetialsBean carPriceDetialsBean);

        void queryChargeStandardFail(String msg);

        void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeans);

        void queryAutoTypeFail(String msg);
    }

    interface FuturePricesPresenter extends BasePresenter {

        /**
         * The distance is an int while every other argument is a string.
         */
        void valuationEstimate(String userId, String token, int distance, String cityCode, String autoType);

        /**
         * Takes a city code and a car type, as CarDetialsContract does.
         */
        void queryChargeStandard(String cityCode, String autoType);

        void queryAutoType();
    }
}
