package com.melrovo.passenger.model.bean;

/**
 * The server's answer envelope: returnCode "00" means success and the payload is in res; any other
 * code carries the reason in returnMsg.
 */
public class HttpResult<T> {
    /**
     * This is an exact text compare, so "0" or " 00" is not success.
     */
    public static final String SUCCESS = "00";

    private String returnCode;
    private String returnMsg;
    private T res;

    public boolean isSuccess() {
        // A missing returnCode gives false here, since the constant is on the left of equals.
        return SUCCESS.equals(returnCode);
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public T getRes() {
        return res;
    }
}
