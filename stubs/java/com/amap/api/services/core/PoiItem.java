package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's PoiItem: one place found by a keyword search. Its snippet is
 * the street address and its city code is the adcode of the place's district.
 */
public class PoiItem {

    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String cityCode;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String cityCode) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.cityCode = cityCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String toString() {
        return title;
    }
}
