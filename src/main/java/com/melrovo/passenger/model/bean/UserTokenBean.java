package com.melrovo.passenger.model.bean;

/**
 * Answer to registering; its content is not read.
 */
public class UserTokenBean {
}
