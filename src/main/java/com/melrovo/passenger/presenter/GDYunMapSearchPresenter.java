/*
 * Runs a nearby search against the GD cloud-map service and reports the result to a
 * GDYunMapSearchContract. gdYunMapSearch passes its eight string arguments unchanged to the around
 * request from RetrofitHelper's createForGD. It enqueues that request with the shared mCallback,
 * so every search made through one presenter reports to the same contract.
 */
package com.melrovo.passenger.presenter;

import com.melrovo.passenger.model.bean.GDYunMapBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.GDYunMapSearchContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDYunMapSearchPresenter {

    private GDYunMapSearchContract gdYunMapSearchContract;

    public GDYunMapSearchPresenter(GDYunMapSearchContract gdYunMapSearchContract) {
        this.gdYunMapSearchContract = gdYunMapSearchContract;
    }

    public void gdYunMapSearch(String key, String tableid, String keywords, String center, String radius, String filter, String limit, String page) {
        RetrofitHelper.getInstance().createForGD().around(key, tableid, keywords, center, radius, filter, limit, page).enqueue(mCallback);
    }

    /**
     * A non-200 code or a null body takes the failure path. A 200 body reaches yunMapSearchSuccess
     * only when its status is 1 and its data list has at least one entry; otherwise nothing is
     * reported.
     */
    private Callback<GDYunMapBean> mCallback = new Callback<GDYunMapBean>() {
        @Override
        public void onResponse(Call<GDYunMapBean> call, Response<GDYunMapBean> response) {
            if (response.code() == 200 && response.body() != null) {
                if (response.body().getStatus() == 1) {
                    if (response.body().getDatas().size() > 0) {
                        gdYunMapSearchContract.yunMapSearchSuccess(response.body().getDatas());
                    }
                }
            } else {
                gdYunMapSearchContract.yunMapSearchFail("高德云图检索失败");
            }

        }

        @Override
        public void onFailure(Call<GDYunMapBean> call, Throwable t) {
            gdYunMapSearchContract.yunMapSearchFail("高德云图检索失败");
        }
    };


}
