/*
 * Holds the Context and GuideContract.View that the guide presenter is built with, passing the
 * view through checkNotNull in the constructor before storing it.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.presenter.Contract.GuideContract;
import com.melrovo.passenger.rx.RxPresenter;

public class GuidePresenter extends RxPresenter implements GuideContract.GuidePresenter {
    private Context mContext;
    private GuideContract.View mView;

    public GuidePresenter(Context mContext, GuideContract.View mView) {
        this.mView = checkNotNull(mView);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getGuideListImg(String imgName, String siteId) {

    }

}
