package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's RegeocodeAddress, filled from one place of the place list:
 * the formatted address is province, city, district and street address; the adcode is the
 * district's; the one area of interest is the place itself.
 */
public class RegeocodeAddress {

    private final PlaceData.Place place;
    private final StreetNumber streetNumber;
    private final List<AoiItem> aois = new ArrayList<AoiItem>();

    RegeocodeAddress(PlaceData.Place place) {
        this.place = place;
        streetNumber = new StreetNumber(place.street, place.number);
        aois.add(new AoiItem(place.title));
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public String getTownship() {
        return place.township;
    }

    public String getProvince() {
        return place.city.province;
    }

    public String getCity() {
        return place.city.name;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getCityCode() {
        return place.city.cityCode;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
