package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;

/**
 * Contract for resetting the password with a phone code.
 */
public interface ResetPasswordContract {

    interface View extends BaseView {
        void resetPwdSuccess();

        void resetPwdFail(String msg);

        /**
         * Failure callback for getMobileCode; its name is spelled differently from the success
         * one.
         */
        void getCeckCodeFail(String msg);

        void getCheckCodeSuccess();
    }

    interface ResetPasswordPresenter extends BasePresenter {
        /**
         * Same argument order as register: phone, code, password, city id.
         */
        void resetPwd(String phone, String code, String pass, String cityId);

        void getMobileCode(String phone, String cityId, String mobileCodeType);
    }
}
