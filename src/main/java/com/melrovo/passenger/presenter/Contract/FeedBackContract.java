package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;

/**
 * Contract for sending user feedback; success carries no data.
 */
public interface FeedBackContract {

    interface View extends BaseView {

        void feedBackSuccess();

        void feedBackFail(String msg);
    }

    interface FeedBackPresenter extends BasePresenter {

        /**
         * Every field, including the user type, is sent as a string.
         */
        void feedBack(String userId, String userType, String token, String tel, String content);
    }
}
