/*
 * Handles a personal-info screen for a PersonalInfoContract view: it loads the city list, loads
 * and updates the profile, and uploads an image. queryCity, myInfo and updateMyInfo subscribe to
 * RetrofitHelper requests through RxManager.doSubscribe1, hide the loading indicator in both
 * branches and register with addSubscribe. upLoadFile bypasses that path with an OkHttpUtils
 * multipart post and parses the raw JSON reply here with Gson, so it never goes to addSubscribe.
 * Every method calls showL first and hideL before reporting.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.HttpResult;
import com.melrovo.passenger.model.bean.PersonInfoBean;
import com.melrovo.passenger.model.bean.upLoadBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.PersonalInfoContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import rx.Subscription;

public class PersonalInfoPresenter extends RxPresenter implements PersonalInfoContract.Presenter{

    private PersonalInfoContract.View mView;

    private Context mContext;

    public PersonalInfoPresenter(Context mContext, PersonalInfoContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void queryCity() {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryCity(), new RxSubscriber<AreaListBean>(mContext) {


            @Override
            protected void _onNext(AreaListBean bean) {
                mView.hideL();
                mView.getCityListSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getCityListFail(message);
            }
        });

        addSubscribe(subscription);
    }

    @Override
    public void upLoadFile(File file, String imgBelong) {
        mView.showL();
        // The file is sent as the multipart part named "file", with its path as the file name and
        // imgBelong as a form parameter. The target URL is the server_url string resource followed
        // by example/common/uploadImg.
        OkHttpUtils.post().addFile("file", file.getPath(), file).url(mContext.getString(R.string.server_url) + "example/common/uploadImg").addParams("imgBelong", imgBelong).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors pass the exception's message to onUpLoadImgFailed, and that
                // message may be null.
                mView.hideL();
                mView.onUpLoadImgFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                mView.hideL();
                Gson gson = new Gson();
                upLoadBean bean = null;
                try {
                    bean = gson.fromJson(response, upLoadBean.class);
                } catch (JsonSyntaxException e) {
                    // not the server's JSON: reported as a failed upload below
                }
                // Success needs a parsed bean whose return code equals HttpResult.SUCCESS. Because
                // equals is called on the constant, a missing return code counts as a failure. An
                // empty reply body, for which Gson returns null, also counts as a failure.
                if (bean != null && HttpResult.SUCCESS.equals(bean.getReturnCode()))
                    mView.onUpLoadImgSuccess(bean.getRes());
                else
                    mView.onUpLoadImgFailed("上传失败");
            }
        });
    }

    @Override
    public void myInfo(String userId, String token) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().myInfo(userId, token), new RxSubscriber<PersonInfoBean>(mContext) {


            @Override
            protected void _onNext(PersonInfoBean personInfoBean) {
                mView.hideL();
                mView.myInfoSuccess(personInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.myInfoFail(message);
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void updateMyInfo(String userId, String token, String photo, String mobile, String checkCode, String trueName, int areaId, int cityId, String areaName, String cityName) {
        mView.showL();
        // The API method takes areaId, areaName, cityId, cityName in that order, unlike this
        // method's areaId, cityId, areaName, cityName, so the arguments are reordered here. Keep
        // the two orders in step when changing either one.
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().updateMyInfo(userId,token,photo,mobile,checkCode,trueName,areaId,areaName,cityId,cityName), new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String empty) {
                mView.hideL();
                mView.updateSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.updateFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
