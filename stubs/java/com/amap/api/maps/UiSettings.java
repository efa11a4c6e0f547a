package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's UI settings. With no renderer and no gestures there is nothing for
 * these switches to act on, so they are accepted and ignored.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }

    public void setLogoPosition(int position) {
    }
}
