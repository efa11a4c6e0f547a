/*
 * Holds three string values, each with a getter and setter, plus a toString that prints them
 * quoted; fields start null and setters store values unchecked.
 */
package com.melrovo.passenger.model.bean;

public class upLoadBean {
    private String imgBelong;
    private String res;
    /**
     * returnCode is text, so callers compare it as a string, not as a number.
     */
    private String returnCode;

    @Override
    public String toString() {
        return "upLoadBean{" +
                "imgBelong='" + imgBelong + '\'' +
                ", res='" + res + '\'' +
                ", returnCode='" + returnCode + '\'' +
                '}';
    }

    public String getImgBelong() {
        return imgBelong;
    }

    public void setImgBelong(String imgBelong) {
        this.imgBelong = imgBelong;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
