/*
 * Looks up records through the service returned by createForGD and forwards either the returned
 * data list or a fixed failure message to the contract. Unlike the other presenters, it uses a
 * plain Retrofit Callback with enqueue rather than RxManager. There is therefore no Subscription
 * to hand off, and nothing here cancels the call.
 */
package com.melrovo.passenger.presenter;

import com.melrovo.passenger.model.bean.GDYunMapBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.GDYunMapContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDYunMapPresenter {

    /**
     * Receives both the success and failure callbacks; it is set once in the constructor.
     */
    private GDYunMapContract mapContract;

    public GDYunMapPresenter(GDYunMapContract mapContract) {
        this.mapContract = mapContract;
    }

    /**
     * key, table_id and _id are passed to searchYunId and the call is enqueued. The result arrives
     * later through mCallbackGD rather than as a return value.
     */
    public void queryDriverWithGDmap(String key, String table_id, String _id, String sig) {
        RetrofitHelper.getInstance().createForGD().searchYunId(key, table_id, _id).enqueue(mCallbackGD);
    }

    /**
     * Any non-200 code, or a reply with no body, is reported as a failure. A 200 reply with a
     * status other than 1, or with no data, reaches neither callback.
     */
    private Callback<GDYunMapBean> mCallbackGD = new Callback<GDYunMapBean>() {
        @Override
        public void onResponse(Call<GDYunMapBean> call, Response<GDYunMapBean> response) {
            if (response.code() == 200 && response.body() != null) {
                if (response.body().getStatus() == 1) {
                    if (response.body().getDatas().size() > 0) {
                        mapContract.queryDriverGDMapSuccess(response.body().getDatas());
                    }
                }
            } else {
                mapContract.queryDriverGDMapFail("高德云图检索失败");
            }
        }

        @Override
        public void onFailure(Call<GDYunMapBean> call, Throwable t) {
            // Network or conversion failures arrive here and get the same message as a bad HTTP
            // code, so the contract cannot tell the two apart.
            mapContract.queryDriverGDMapFail("高德云图检索失败");
        }
    };
}
