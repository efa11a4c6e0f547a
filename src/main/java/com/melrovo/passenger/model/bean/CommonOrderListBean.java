package com.melrovo.passenger.model.bean;

/**
 * Empty class with no fields or methods; its instances carry no state.
 */
public class CommonOrderListBean {
}
