/*
 * Declares the saved-address screen: the presenter lists common routes a page at a time and
 * deletes one by a string id, and both calls send the user id and app token. Listing returns
 * address beans; deletion success returns only a message string.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;

import java.util.List;

public interface CommonUseAddressContract {

    interface View extends BaseView {

        void getCommonUseAddressSuccess(List<AddCommonAddressBean> data);

        void getCommonUseAddressFail(String msg);

        void delCommonRouteSuccess(String msg);

        void delCommonRouteFail(String msg);
    }

    interface CommonUseAddressPresenter extends BasePresenter {

        /**
         * Paged by pageSize and pageNum; the user id and token are both sent.
         */
        void myCommonRoute(String uid, String apptoken, int pageSize, int pageNum);

        void delCommonRoute(String uid, String apptoken, String id);
    }
}
