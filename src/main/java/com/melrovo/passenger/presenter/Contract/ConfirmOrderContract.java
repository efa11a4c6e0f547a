/*
 * Declares the calls between the order confirmation screen and its presenter. ConfirmOrderActivity
 * calls order, orderAppoint or valuationEstimate, and the presenter reports back through the
 * matching success and fail methods of View.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.FuturePricesBean;
import com.melrovo.passenger.model.bean.OrderSuccessBean;

/**
 * Contract for confirming an order: place it (now or with a chosen driver) and estimate its fare.
 */
public interface ConfirmOrderContract {

    interface View extends BaseView {

        /**
         * ConfirmOrderActivity reads the order id from the bean to open the waiting screen.
         */
        void orderSuccess(OrderSuccessBean orderSuccessBean);

        void orderFail(String msg);

        /**
         * Answer to orderAppoint; ConfirmOrderActivity handles it exactly like orderSuccess.
         */
        void orderAppointSuccess(OrderSuccessBean orderSuccessBean);

        void orderAppointFail(String msg);

        /**
         * ConfirmOrderActivity parses totalPrice with Integer.parseInt as whole cents, so "3500"
         * shows as 35.00元.
         */
        void queryPriceSuccess(FuturePricesBean futurePricesBean);

        /**
         * Failure callback for valuationEstimate; spelled as in FuturePricesContract.
         */
        void queryPirceFail(String msg);
    }

    /**
     * The interface name is spelled Confrim, as ConfirmOrderPresenter implements it.
     */
    interface ConfrimOrderPresenter extends BasePresenter {

        /**
         * Every value is a string. ConfirmOrderActivity passes amounts in cents, orderType "1" for
         * an immediate order and "2" for a booking, and empty strings for unused through points.
         * lon and lat are the start point again.
         */
        void order(String userId, String token, String lon, String lat, String autoType, String orderType, String bookingTime, String consignor, String consignorTel, String receiver, String receiverTel, String baseServerIds, String upgradeServerIds, String expectTime, String remarks, String discountAmt, String myCouponId, String tipAmt, String totalAmt, String actualAmt, String isMyDriver, String distance, String startTitle, String startAddr, String startLon, String startLat, String endTitle, String endAddr, String endLon, String endLat, String throughTitle1, String throughAddr1, String throughLon1, String throughLat1, String throughTitle2, String throughAddr2, String throughLon2, String throughLat2, String throughTitle3, String throughAddr3, String throughLon3, String throughLat3, String cityCode, String returnMoney);

        /**
         * The same fields as order, with the chosen driver's id after orderType.
         */
        void orderAppoint(String userId, String token, String lon, String lat, String autoType, String orderType, String driverId, String bookingTime, String consignor, String consignorTel, String receiver, String receiverTel, String baseServerIds, String upgradeServerIds, String expectTime, String remarks, String discountAmt, String myCouponId, String tipAmt, String totalAmt, String actualAmt, String isMyDriver, String distance, String startTitle, String startAddr, String startLon, String startLat, String endTitle, String endAddr, String endLon, String endLat, String throughTitle1, String throughAddr1, String throughLon1, String throughLat1, String throughTitle2, String throughAddr2, String throughLon2, String throughLat2, String throughTitle3, String throughAddr3, String throughLon3, String throughLat3, String cityCode, String returnMoney);

        /**
         * distance is whole kilometres as an int, unlike the string distance of order; autoType is
         * the trip's chooseType.
         */
        void valuationEstimate(String userId, String token, int distance, String cityCode, String autoType);
    }
}
