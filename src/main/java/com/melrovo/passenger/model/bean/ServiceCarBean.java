/*
 * Declares an empty class whose instances hold no state and have only Object's methods.
 */
package com.melrovo.passenger.model.bean;

public class ServiceCarBean {
}
