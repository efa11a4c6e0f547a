/*
 * Declares registration: the presenter requests a verification code, registers, and reads
 * dictionary URLs. Registration success returns a UserTokenBean, not the UserInfoBean that login
 * returns.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.model.bean.UserTokenBean;

import java.util.List;

public interface RegisterContract {

    interface View extends BaseView {
        void registerSuccess(UserTokenBean userTokenBean);

        void registerFail(String msg);

        void onGetCodeSuccess();

        void onGetCodeFail(String msg);

        void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfos);

        void querySysDictUrlFail(String msg);
    }

    interface RegisterPresenter extends BasePresenter {
        /**
         * Sends phone, code, password and invite code in that order.
         */
        void register(String phone, String code, String pass, String inviteCode);

        /**
         * Same three-string form as in QuickLoginContract and ResetPasswordContract: phone, code
         * type, then sign.
         */
        void getMobileCode(String tel, String type, String sign);

        void querySysDictUrl(String dictCode);
    }
}
