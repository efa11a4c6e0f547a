/*
 * Declares the points screen: the presenter requests one page of the user's points, and the view
 * receives a single IntegralListBean rather than a list.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.IntegralListBean;

public interface MyIntegralContract {

    interface View extends BaseView {

        void queryPointSuccess(IntegralListBean integralListBean);

        void queryPointFail(String msg);
    }

    interface MyIntegralPresenter extends BasePresenter {

        void myPoint(String userId, String token, int pageSize, int pageNum);
    }
}
