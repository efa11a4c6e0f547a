package com.melrovo.passenger.model.bean;

/**
 * Answer to placing an order: the new order's id.
 */
public class OrderSuccessBean {
    /**
     * The id is text. Pass it unchanged to the calls that take an orderId field.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
