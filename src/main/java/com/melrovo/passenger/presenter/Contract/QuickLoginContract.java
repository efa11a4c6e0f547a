package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.UserInfoBean;

/**
 * Contract for code login, with separate callbacks for requesting the code.
 */
public interface QuickLoginContract {

    interface View extends BaseView {

        void onLoginSuccess(UserInfoBean userInfoBean);

        void onLoginFail(String msg);

        void onGetCodeSuccess();

        void onGetCodeFail(String msg);
    }

    interface QuickLoginPresenter extends BasePresenter {
        void quickLogin(String phone, String code);

        /**
         * Needs the signature of the phone number as well as the code type.
         */
        void getMobileCode(String tel, String type, String sign);
    }
}
