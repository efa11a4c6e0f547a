package com.melrovo.passenger.model.bean;

/**
 * Answer to ending an order; type "1" goes on to payment and "2" closes the order.
 */
public class EndOrderBean {
    /**
     * type is text, so compare it with "1" and "2" as strings, not as numbers.
     */
    private String type;

    public String getType() {
        return type;
    }
}
