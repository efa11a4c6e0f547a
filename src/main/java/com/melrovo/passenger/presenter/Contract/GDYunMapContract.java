/*
 * Callback pair receiving GDYunMapBean.DatasBean entries or a failure message; it extends no base
 * interface.
 */
package com.melrovo.passenger.presenter.Contract;

import com.melrovo.passenger.model.bean.GDYunMapBean;

import java.util.List;

public interface GDYunMapContract {

    void queryDriverGDMapSuccess(List<GDYunMapBean.DatasBean> data);

    void queryDriverGDMapFail(String msg);
}
