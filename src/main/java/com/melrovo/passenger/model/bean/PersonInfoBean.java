/*
 * Read-only profile answer of ApiService.myInfo. It has no setters, and toString prints every
 * field.
 */
package com.melrovo.passenger.model.bean;

/**
 * The user's profile; cityId and areaId are 0 when not chosen.
 */
public class PersonInfoBean {
    private String mobile;
    private String trueName;
    private String photo;
    /**
     * Plain ints, so an unset id reads as 0. updateMyInfo takes the same ints, and a primitive can
     * never be null, so Retrofit always sends it: passing back an unchanged 0 puts areaId=0 or
     * cityId=0 into the form instead of leaving the key out.
     */
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;

    public String getMobile() {
        return mobile;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return "PersonInfoBean{" +
                "mobile='" + mobile + '\'' +
                ", trueName='" + trueName + '\'' +
                ", photo='" + photo + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
