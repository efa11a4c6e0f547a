package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;

/**
 * Contract for adding and editing a common route: start, end and up to three waypoints, each
 * as title, address, lon and lat.
 */
public interface AddCommonAddressContract {

    /**
     * Each Fail callback carries the message to show.
     */
    interface View extends BaseView {

        void addSuccess();

        void addFail(String msg);

        void modifySuccess();

        void modifyFail(String msg);
    }

    interface AddCommonAddressPresenter extends BasePresenter {

        /**
         * Every field is text. In each stop group the title comes first, then the address, then
         * lon before lat. The passby groups run 1 to 3.
         */
        void addCommonAddress(String uid, String apptoken, String start_title, String start_addr, String start_lon, String start_lat, String end_title, String end_addr, String end_lon, String end_lat, String passby1_title, String passby1_addr, String passby1_lon, String passby1_lat, String passby2_title, String passby2_addr, String passby2_lon, String passby2_lat, String passby3_title, String passby3_addr, String passby3_lon, String passby3_lat);

        /**
         * The same fields as addCommonAddress, after the id of the route to change.
         */
        void uptCommonRoute(String id, String uid, String apptoken, String start_title, String start_addr, String start_lon, String start_lat, String end_title, String end_addr, String end_lon, String end_lat, String passby1_title, String passby1_addr, String passby1_lon, String passby1_lat, String passby2_title, String passby2_addr, String passby2_lon, String passby2_lat, String passby3_title, String passby3_addr, String passby3_lon, String passby3_lat);
    }
}
