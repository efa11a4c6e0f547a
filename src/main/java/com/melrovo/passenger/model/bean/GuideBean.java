package com.melrovo.passenger.model.bean;

/**
 * Guide images answer; the screens only use the type of its entries.
 */
public class GuideBean {

    /**
     * One guide image entry.
     */
    public static class ResBean {
    }
}
