/*
 * Read-only driver record that ApiService.accessoryDrivers and myDrivers both return in pages.
 * Because it is Serializable, one driver can be put into an Android Intent or Bundle and passed to
 * another screen. toString prints all nine fields.
 */
package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * A driver in the user's list or near the user.
 */
public class MyDriverBean implements Serializable {
    /**
     * Same value type as the driverId String that ApiService.orderAppoint takes.
     */
    private String driverId;
    private String trueName;
    private String telephone;
    private String photo;
    private String cityName;
    private String autoNum;
    /**
     * The count and the star level arrive as text, so both must be parsed before any math; parsing
     * a null or empty value with Integer or Float throws.
     */
    private String serverCnt;
    private String starLevel;
    private String statusDesc;

    public String getDriverId() {
        return driverId;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAutoNum() {
        return autoNum;
    }

    public String getServerCnt() {
        return serverCnt;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    @Override
    public String toString() {
        return "MyDriverBean{" +
                "driverId='" + driverId + '\'' +
                ", trueName='" + trueName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", photo='" + photo + '\'' +
                ", cityName='" + cityName + '\'' +
                ", autoNum='" + autoNum + '\'' +
                ", serverCnt='" + serverCnt + '\'' +
                ", starLevel='" + starLevel + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                '}';
    }
}
