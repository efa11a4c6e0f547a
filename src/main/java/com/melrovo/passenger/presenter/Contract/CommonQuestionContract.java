/*
 * Declares the common-question screen: the presenter's argument-free query reports back with a
 * list of question beans or a failure message.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CommonQuestionListBean;

import java.util.List;

public interface CommonQuestionContract {

    interface View extends BaseView {

        void queryQuestionListSuccess(List<CommonQuestionListBean> commonQuestionListBeans);

        void queryQuestionListFail(String msg);
    }

    interface CommonQuestionPresenter extends BasePresenter {

        void queryQuestionList();
    }
}
