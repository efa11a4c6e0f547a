/*
 * Read-only coupon row, returned in pages by ApiService.myCoupon. The class has no setters, and
 * toString prints all five fields for logging.
 */
package com.melrovo.passenger.model.bean;

/**
 * One of the user's coupons: amount off once the order reaches conAmt.
 */
public class CouponListBean {
    private String id;
    private String title;
    private String amount;
    /**
     * Unlike amount, which stays text, this is an int, so callers can compare it directly but must
     * parse amount before any arithmetic.
     */
    private int conAmt;
    private String validity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public int getConAmt() {
        return conAmt;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public String toString() {
        return "CouponListBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", amount='" + amount + '\'' +
                ", conAmt=" + conAmt +
                ", validity='" + validity + '\'' +
                '}';
    }
}
