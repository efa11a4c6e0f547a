/*
 * Read-only answer of ApiService.expressQuery. Its fields mirror what ApiService.expressAuthorize
 * sends, but under different names there: expName, expId, telNumber, longitude and latitude.
 */
package com.melrovo.passenger.model.bean;

/**
 * The courier's stored express record; address is "area,detail".
 */
public class QueryExpressBean {
    private String expressId;
    private String expressName;
    private String courierName;
    private String telephone;
    private String address;
    /**
     * Coordinates stay text here, in lon-then-lat order. Parse them with Double.parseDouble before
     * any map use; that call throws on a null or empty value, which is the case
     * RouteTask.distanceKm guards against with TextUtils.isEmpty.
     */
    private String lon;
    private String lat;

    public String getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    @Override
    public String toString() {
        return "QueryExpressBean{" +
                "expressId='" + expressId + '\'' +
                ", expressName='" + expressName + '\'' +
                ", courierName='" + courierName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", address='" + address + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                '}';
    }
}
