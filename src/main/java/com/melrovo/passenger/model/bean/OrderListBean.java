/*
 * Read-only summary row from ApiService.myOrderInfo, which takes an orderStatus filter and pages
 * by pageSize and pageNum. The class has no setters.
 */
package com.melrovo.passenger.model.bean;

/**
 * One row of the user's order list; amount is in cents.
 */
public class OrderListBean {
    /**
     * The value that the detail, cancel, end, assess and payment calls in ApiService take as
     * orderId.
     */
    private String orderId;
    private String yunId;
    /**
     * Kept as text, so compare it with String equals and never with ==. Show statusDesc rather
     * than building a label from this value.
     */
    private String status;
    private String statusDesc;
    private String orderType;
    private String orderTypeDesc;
    private String amount;
    private String createTime;
    private String startTitle;
    private String endTitle;

    public String getOrderId() {
        return orderId;
    }

    public String getYunId() {
        return yunId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public String getEndTitle() {
        return endTitle;
    }
}
