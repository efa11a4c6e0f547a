package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * Fare estimate for a route: totalPrice in cents, distance in km.
 */
public class FuturePricesBean implements Serializable {
    /**
     * Both values are text. A totalPrice of "1250" cents reads as 12.50 after dividing by 100.
     */
    private String totalPrice;
    private String distance;

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDistance() {
        return distance;
    }
}
