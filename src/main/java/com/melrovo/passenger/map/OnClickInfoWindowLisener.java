package com.melrovo.passenger.map;

/**
 * Click on a marker's info window; InfoWindowAdapter reports it here.
 */
public interface OnClickInfoWindowLisener {

    /**
     * Takes no arguments; the bubble does not say which marker it belongs to.
     */
    void onClickMarkerInfoWindow();
}
