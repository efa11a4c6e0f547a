package com.melrovo.passenger.model.bean;

/**
 * Signed order string handed to the Alipay helper.
 */
public class PayResBean {
    /**
     * The string is signed, so it has to be passed on unchanged, or the signature no longer
     * matches.
     */
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
