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
         * Unlike register, the password comes before the code, which is sent as sign.
         */
        void resetPwd(String mobile, String password, String sign, String userType);

        void getMobileCode(String tel, String type, String sign);
    }
}
