package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.ExpressServiceBean;

import java.util.List;

/**
 * Contract for the paged list of express services near a location.
 */
public interface ExpressServiceContract {

    interface View extends BaseView {

        void queryExpressServiceSuccess(List<ExpressServiceBean> data);

        void queryExpressServiceFail(String msg);
    }

    interface ExpressServicePresenter extends BasePresenter {

        /**
         * Location is sent as string latitude then lontitude, with city and paging.
         */
        void expressService(String userName, String userId, String cityId, String latitude, String lontitude, int page, int pageSize);
    }
}
