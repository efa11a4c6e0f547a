/*
 * Same shape as GDYunMapContract: a DatasBean list on success, a message on failure.
 */
package com.melrovo.passenger.presenter.Contract;

import com.melrovo.passenger.model.bean.GDYunMapBean;

import java.util.List;

public interface GDYunMapSearchContract {

    void yunMapSearchSuccess(List<GDYunMapBean.DatasBean> data);

    void yunMapSearchFail(String msg);
}
