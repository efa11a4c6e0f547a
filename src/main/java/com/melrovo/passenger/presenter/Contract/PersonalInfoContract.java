package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.PersonInfoBean;

import java.io.File;

/**
 * Contract for viewing and editing the profile, picking a city and uploading an avatar.
 */
public interface PersonalInfoContract {

    interface View extends BaseView {

        void updateSuccess();

        void updateFail(String msg);

        void myInfoSuccess(PersonInfoBean personInfoBean);

        void myInfoFail(String msg);

        void getCityListSuccess(AreaListBean areaListBean);

        void getCityListFail(String msg);

        /**
         * Success passes the uploaded image's URL for later use as avatar.
         */
        void onUpLoadImgSuccess(String imgUrl);

        void onUpLoadImgFailed(String msg);
    }

    interface Presenter extends BasePresenter {

        /**
         * detialsType and sex are ints; all other profile fields are strings.
         */
        void updateMyInfo(String userName, String userId, String nickName, String trueName, String idCard, String mailbox, int detialsType, int sex, String addrDetail, String avatar);

        void myInfo(String userName, String userId);

        void queryCity();

        /**
         * The target server URL is passed by the caller with the file.
         */
        void upLoadFile(File file, String serverUrl);
    }
}
