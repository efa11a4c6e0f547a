package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's CameraPosition: where the camera looks, its zoom and bearing. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }
}
