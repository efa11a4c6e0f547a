package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the AMap SDK's Marker: keeps its options, title and pixel position; nothing is
 * drawn. showInfoWindow asks the map's InfoWindowAdapter for its view.
 */
public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private String title;
    private Point pixelPosition;
    private boolean infoWindowEnable = true;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private boolean removed;

    /** Made by {@link AMap#addMarker}. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /** Pins the marker to a screen point (x, y in pixels of the MapView). */
    public void setPositionByPixels(int x, int y) {
        pixelPosition = new Point(x, y);
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (!infoWindowEnable || adapter == null) {
            return;
        }
        View window = adapter.getInfoWindow(this);
        if (window == null) {
            adapter.getInfoContents(this);
        }
        // Only a flag here; the SDK draws the adapter's view above the marker.
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public void destroy() {
        remove();
    }

    public boolean isRemoved() {
        return removed;
    }
}
