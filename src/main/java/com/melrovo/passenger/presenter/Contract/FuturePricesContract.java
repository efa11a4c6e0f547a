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
         * Start positioning is an int while destination positioning is a string.
         */
        void valuationEstimate(String startLontitude, String startLatitude, int startPositioning, String destinationPoint, String destinationPositioning);

        /**
         * Takes a car mode id where CarDetialsContract takes a car type.
         */
        void queryChargeStandard(String cityId, String carModeId);

        void queryAutoType();
    }
}
