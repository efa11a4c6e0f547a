/*
 * Declares the logout screen, which also reads dictionary URLs. Logout takes only the user id,
 * with no token, and its success carries no data.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;

import java.util.List;

public interface LogoutContract {

    interface View extends BaseView {
        void logoutSuccess();

        void logoutFail(String msg);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> data);

        void querySysDictUrlFail(String msg);
    }

    interface LogoutPresenter extends BasePresenter {
        void logout(String userId);

        void querySysDictUrl(String dictCode);
    }
}
