/*
 * Declares the question-detail screen: the presenter fetches one question by an int id, and the
 * view gets a single detail bean or a failure message.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.QuestionDetialsBean;

public interface CommonQuestionDetialsContract {

    interface View extends BaseView {

        void queryQuestionDetailSuccess(QuestionDetialsBean questionDetialsBean);

        void queryQuestionDetailFail(String msg);
    }

    interface CommonQuestionDetialsPresenter extends BasePresenter {

        void queryQuestionDetials(int id);
    }
}
