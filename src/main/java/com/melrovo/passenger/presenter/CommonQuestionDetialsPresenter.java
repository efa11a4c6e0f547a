/*
 * Loads the detail of one common question by its int id. It shows the loading indicator, then
 * subscribes through RxManager to the RetrofitHelper queryQuestionDetail request with an
 * RxSubscriber on the stored Context. It hides the indicator on either outcome, passes the
 * QuestionDetialsBean or the error message to the view, and registers the Subscription with the
 * base class.
 */
package com.melrovo.passenger.presenter;

import android.content.Context;

import com.melrovo.passenger.model.bean.QuestionDetialsBean;
import com.melrovo.passenger.net.RetrofitHelper;
import com.melrovo.passenger.presenter.Contract.CommonQuestionDetialsContract;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.rx.RxPresenter;
import com.melrovo.passenger.rx.RxSubscriber;

import rx.Subscription;

public class CommonQuestionDetialsPresenter extends RxPresenter implements CommonQuestionDetialsContract.CommonQuestionDetialsPresenter {
    private Context mContext;
    private CommonQuestionDetialsContract.View mView;


    /**
     * The Context comes first and the view second, the order the address presenters use.
     */
    public CommonQuestionDetialsPresenter(Context mContext, CommonQuestionDetialsContract.View mView) {
        this.mContext = mContext;
        this.mView=mView;
    }

    /**
     * 常见问题详情
     */
    @Override
    public void queryQuestionDetials(int questionId) {
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().queryQuestionDetail(questionId)
                , new RxSubscriber<QuestionDetialsBean>(mContext) {
            @Override
            protected void _onNext(QuestionDetialsBean questionDetialsBean) {
                mView.hideL();
                mView.queryQuestionDetailSuccess(questionDetialsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.queryQuestionDetailFail(message);
            }
        });
        addSubscribe(subscription);
    }
}
