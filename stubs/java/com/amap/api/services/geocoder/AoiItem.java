package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's AoiItem: a named area of interest. */
public class AoiItem {

    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
