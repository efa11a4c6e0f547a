package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * Serializable holder for five unvalidated strings: autoImg, autoSize, autoType, autoTypeName and
 * load. The field autoTypeName is read and written only through getAotoTypeName and
 * setAotoTypeName, and toString prints it under the label aotoTypeName, so code that calls
 * getAutoTypeName will not find such a method.
 */
public class CarTypeBean implements Serializable{

    private String autoImg;
    private String autoSize;
    private String autoType;
    private String autoTypeName;
    private String load;

    public String getAutoImg() {
        return autoImg;
    }

    public void setAutoImg(String autoImg) {
        this.autoImg = autoImg;
    }

    public String getAutoSize() {
        return autoSize;
    }

    public void setAutoSize(String autoSize) {
        this.autoSize = autoSize;
    }

    public String getAutoType() {
        return autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getAotoTypeName() {
        return autoTypeName;
    }

    public void setAotoTypeName(String aotoTypeName) {
        this.autoTypeName = aotoTypeName;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    @Override
    public String toString() {
        return "CarTypeBean{" +
                "autoImg='" + autoImg + '\'' +
                ", autoSize='" + autoSize + '\'' +
                ", autoType='" + autoType + '\'' +
                ", aotoTypeName='" + autoTypeName + '\'' +
                ", load='" + load + '\'' +
                '}';
    }
}
