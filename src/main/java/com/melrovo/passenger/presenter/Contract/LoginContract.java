/*
 * Declares login: password login and code login both report through onLoginSuccess with a
 * UserInfoBean or onLoginFail. The view has no callback of its own for getMobileCode.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.UserInfoBean;

public interface LoginContract {

    interface View extends BaseView {
        void onLoginSuccess(UserInfoBean userInfoBean);

        void onLoginFail(String msg);
    }

    interface LoginPresenter extends BasePresenter {
        void login(String phone, String password);

        void shortcutLogin(String phone, String code);

        void getMobileCode(String phone, String type);
    }
}
