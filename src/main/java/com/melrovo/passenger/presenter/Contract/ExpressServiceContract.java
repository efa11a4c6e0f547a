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
         * Location is sent as string longitude then latitude, with the search words and paging.
         */
        void expressService(String userId, String token, String longitude, String latitude, String queryCon, int pageSize, int pageNum);
    }
}
