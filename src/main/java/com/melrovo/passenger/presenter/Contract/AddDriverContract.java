/*
 * Pairs a view that only learns whether adding a driver worked with a presenter whose add call
 * takes no arguments.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;

public interface AddDriverContract {

    interface View extends BaseView {

        void addDriverSuccess();

        void addDriverFail(String msg);
    }

    interface AddDriverPresenter extends BasePresenter {

        void addMyDriver();
    }
}
