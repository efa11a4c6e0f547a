/*
 * Reverse-geocodes a coordinate into a PositionEntity with AMap's GeocodeSearch. The constructor
 * binds one search object to this callback. search sends an asynchronous query within 50 metres in
 * the AMap coordinate system, and onRegeocodeSearched builds the entity and passes it to
 * onRegecodeGet. Results arriving before a listener is set are dropped. The address shown prefers
 * the first area-of-interest name, else the formatted address with the province, district and city
 * text removed.
 */
package com.melrovo.passenger.map.lib;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Radius in metres around the point for the reverse-geocode query.
     */
    private static final float SEARCH_RADIUS = 50f;
    private GeocodeSearch mGeocodeSearch;
    private OnLocationGetListener mOnLocationGetListener;

    public RegeocodeTask(Context context) {
        mGeocodeSearch = new GeocodeSearch(context);
        // Registered once here, so every later search reports back through onRegeocodeSearched.
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    public void search(double latitude, double longitude) {

        //第一个参数表示一个Latlng(如116.212,39.32),第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系

        RegeocodeQuery regecodeQuery = new RegeocodeQuery(new LatLonPoint(latitude, longitude), SEARCH_RADIUS, GeocodeSearch.AMAP);

        mGeocodeSearch.getFromLocationAsyn(regecodeQuery);
    }

    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        mOnLocationGetListener = onLocationGetListener;

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 is handled; other codes produce no callback.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null && mOnLocationGetListener != null){

                String address = result.getRegeocodeAddress().getFormatAddress();
                String street = result.getRegeocodeAddress().getStreetNumber().getStreet();
                String streetnum = result.getRegeocodeAddress().getStreetNumber().getNumber();
                result.getRegeocodeAddress().getTownship();
                String province = result.getRegeocodeAddress().getProvince();
                String district = result.getRegeocodeAddress().getDistrict();
                String cidyName = result.getRegeocodeAddress().getCity();
                String city = result.getRegeocodeAddress().getCity();
                String cityCode = result.getRegeocodeAddress().getCityCode();
                String adCode = result.getRegeocodeAddress().getAdCode();
                // Example: province "P", city "C", district "D" and formatted address "PCDMain St
                // 5" give "Main St 5".
                String addressA = address.replace(province, "").replace(district, "").replace(cidyName, "");
                if (street != null && streetnum != null) {
                    String streetA = street + streetnum;
                }
                String sendAddress ;
                // A named area of interest around the point wins over the stripped street text.
                if (result.getRegeocodeAddress().getAois().size() > 0) {
                    sendAddress = result.getRegeocodeAddress().getAois().get(0).getAoiName();
                } else {
                    sendAddress = addressA;
                    Log.e("TAG", getClass().getSimpleName() + "Aoi为空");
                    Log.e("TAG", getClass().getSimpleName() + addressA);
                }
                PositionEntity regeocodeAddress = new PositionEntity();
                regeocodeAddress.address = sendAddress;
                regeocodeAddress.city = city;
                regeocodeAddress.cityCode = cityCode;
                regeocodeAddress.adCode = adCode;
                regeocodeAddress.distract = district;
                regeocodeAddress.provience = province;
                if (address != null) {
                   // Unlike addressA, this keeps the district and trims spaces; with the example
                   // above it gives "DMain St 5".
                   regeocodeAddress.street = address.replace(province, "").replace(cidyName, "").trim();

                }
                // Only onRegecodeGet is invoked from this class; onLocationGet is not.
                mOnLocationGetListener.onRegecodeGet(regeocodeAddress);
            }
        }
    }


}
