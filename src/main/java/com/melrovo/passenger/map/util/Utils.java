/*
 * Places a flat, centred, non-clickable marker with the launcher icon at each given coordinate on
 * an AMap map. Every added marker is appended to a private static list shared across calls, so
 * markers from successive calls accumulate there.
 */
package com.melrovo.passenger.map.util;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melrovo.passenger.R;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static ArrayList<Marker> markers = new ArrayList<Marker>();

    public static void addEmulateData(AMap mAmap, List<LatLng> position) {
        // One descriptor is built and shared by all markers added in this call.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher);// 添加marker图片
        for (int i = 0; i < position.size(); i++) {
            LatLng center = position.get(i);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);
            // Anchoring at 0.5, 0.5 centres the icon on the coordinate.
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(bitmapDescriptor);
            markerOption.position(center);
            Marker marker = mAmap.addMarker(markerOption);
            // Non-clickable so taps on these markers don't trigger marker click handling.
            marker.setClickable(false);
            markers.add(marker);
        }
    }
}
