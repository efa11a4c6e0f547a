/*
 * Declares the message center with two paged feeds, messages and events, each taking user id,
 * token, page size and page number. Both feeds deliver lists of MessageBean through separate
 * callbacks.
 */
package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.MessageBean;

import java.util.List;

public interface MessageContract {

    interface View extends BaseView {

        void messageInfoSuccess(List<MessageBean> messageBean);

        void messageInfoFail(String msg);

        void eventInfoSuccess(List<MessageBean> messageBean);

        void eventInfoFail(String msg);
    }

    interface MessagePresenter extends BasePresenter {

        void messageInfo(String userId, String token, int pageSize, int pageNum);

        void eventInfo(String userId, String token, int pageSize, int pageNum);
    }
}
