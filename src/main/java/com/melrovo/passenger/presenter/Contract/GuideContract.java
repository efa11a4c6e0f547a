/*
 * Declares the guide screen: guide images are requested by city id and app type, and success
 * delivers an untyped Object.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;

public interface GuideContract {

    interface View extends BaseView {

        void onGetGuideListImgFailed(String msg);

        void onGetGuideListImgSucess(Object data);
    }

    interface GuidePresenter extends BasePresenter {

        void getGuideListImg(String cityId, String appType);
    }
}
