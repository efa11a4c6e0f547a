package com.melrovo.passenger.presenter.Contract;

import com.base.BaseView;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.PayResBean;
import com.melrovo.passenger.wxpay.WXPay;

/**
 * Contract for paying an order by Alipay, WeChat or cash.
 */
public interface PayContract {

    interface View extends BaseView {
        void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBeans);

        void orderInfoDetailFail(String msg);

        void paySuccess(PayResBean payResBean);

        void payFail(String msg);

        void cashPaySuccess();

        /**
         * Failure callback for cashPay; its name is spelled differently from the others.
         */
        void cashPayFial(String msg);

        void wxpaySuccess(WXPay.DataBean dataBean);

        void wxpayFail(String msg);
    }

    interface PayPresenter extends BasePresenter {

        void orderInfoDetail(String userId, String token, String orderId);

        /**
         * Alipay takes a fee type and cash pay a type, both as strings.
         */
        void alipay(String orderId, String feeType);

        void cashPay(String amount, String orderId, String type);

        /**
         * WeChat pay takes the pay type as an int, not a string.
         */
        void wxPay(String orderId, int payType);
    }
}
