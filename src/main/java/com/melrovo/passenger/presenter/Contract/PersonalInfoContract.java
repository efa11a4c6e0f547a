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
         * areaId and cityId are ints; all other profile fields are strings.
         */
        void updateMyInfo(String userId, String token, String photo, String mobile, String checkCode, String trueName, int areaId, int cityId, String areaName, String cityName);

        void myInfo(String userId, String token);

        void queryCity();

        /**
         * imgBelong tells the server what the image is for; the URL comes from server_url.
         */
        void upLoadFile(File file, String imgBelong);
    }
}
