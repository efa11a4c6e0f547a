package com.melrovo.passenger.map.lib;

/**
 * Callbacks for a located position and its address; RegeocodeTask only ever calls onRegecodeGet.
 */
public interface OnLocationGetListener {

    public void onLocationGet(PositionEntity regeocodeResult);

    public void onRegecodeGet(PositionEntity regeocodeResult);

}
