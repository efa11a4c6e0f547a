/*
 * Loads the full list of common questions for one view. It shows the loading indicator, subscribes
 * through RxManager to the RetrofitHelper queryQuestionList request with an RxSubscriber on the
 * stored Context, hides the indicator on either outcome, and hands the list or error message to
 * the view. The Subscription is registered with the RxPresenter base class.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.CommonQuestionListBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.CommonQuestionContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import java.util.List;

import rx.Subscription;

public class CommonQuestionListPresenter extends RxPresenter implements CommonQuestionContract.CommonQuestionPresenter {
    private CommonQuestionContract.View mView;
    private Context mContext;

    /**
     * The view comes first and the Context second. The list request takes no arguments, so no user
     * id, token or paging values are sent.
     */
    public CommonQuestionListPresenter(CommonQuestionContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * 常见问题列表
     */
    @Override
    public void queryQuestionList() {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryQuestionList()
                , new RxSubscriber<List<CommonQuestionListBean>>(mContext) {
                    @Override
                    protected void _onNext(List<CommonQuestionListBean> commonQuestionListBeanList) {
                        mView.hideL();
                        mView.queryQuestionListSuccess(commonQuestionListBeanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.hideL();
                        mView.queryQuestionListFail(message);
                    }
                });
        addSubscribe(subscription);
    }
}
