package com.melrovo.passenger.map.lib;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One-shot location shared by the whole app: a fix from the device's LocationManager, whose
 * address parts come from reverse geocoding through RegeocodeTask. There is one listener; each
 * screen replaces it, and it gets onLocationGet on the main thread.
 */
public class LocationTask {

    /**
     * The order is the preference: GPS is tried before the network.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER};

    private static LocationTask mLocationTask;

    private final Context mContext;
    private LocationManager mLocationManager;
    private RegeocodeTask mRegeocodeTask;
    private OnLocationGetListener mOnLocationGetListener;
    /** The fix being geocoded; its coordinates go into the merged result. */
    private Location mLocation;

    private LocationTask(Context context) {
        // Only getInstance calls this, and it passes the application context, so no activity is
        // held.
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mRegeocodeTask = new RegeocodeTask(context);
        // Geocoding results come back through mRegeocodeListener, which merges them with
        // mLocation.
        mRegeocodeTask.setOnLocationGetListener(mRegeocodeListener);
    }

    /** One task per application: a new application (process) gets its own. */
    public static LocationTask getInstance(Context context) {
        // Compared by identity with the application context. A different one builds a new task and
        // drops the old task and its listener.
        if (mLocationTask == null || mLocationTask.mContext != context.getApplicationContext()) {
            mLocationTask = new LocationTask(context.getApplicationContext());
        }
        return mLocationTask;
    }

    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        mOnLocationGetListener = onLocationGetListener;
    }

    /**
     * Uses the last known fix of the first enabled provider that has one; without any, asks the
     * first enabled provider for a single update on the main looper. Nothing happens without the
     * location permission or with every provider off.
     */
    public void startSingleLocate() {
        try {
            String enabled = null;
            for (String provider : PROVIDERS) {
                if (!mLocationManager.isProviderEnabled(provider)) {
                    continue;
                }
                // A cached fix of any age is taken; no provider is asked for a new one then.
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) {
                    regeocode(last);
                    return;
                }
                // Remembers the first enabled provider, GPS if on. It is used only when no enabled
                // provider has a cached fix.
                if (enabled == null) {
                    enabled = provider;
                }
            }
            if (enabled != null) {
                // The main looper makes the callback arrive on the main thread, whichever thread
                // called this.
                mLocationManager.requestSingleUpdate(enabled, mLocationListener,
                        Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Without the permission nothing happens, and the listener is never called.
            e.printStackTrace();
        }
    }

    public void stopLocate() {
        try {
            // Also cancels a requestSingleUpdate that has not answered yet.
            mLocationManager.removeUpdates(mLocationListener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops locating and drops the listener; the task stays usable, so a later getInstance and
     * startSingleLocate work again.
     */
    public void onDestroy() {
        stopLocate();
        // A geocoding result that arrives after this is dropped by the null check in
        // mRegeocodeListener.
        mOnLocationGetListener = null;
    }

    private void regeocode(Location location) {
        // Stored before the search, so the coordinates merged into a result are those of the
        // latest fix sent.
        mLocation = location;
        mRegeocodeTask.search(location.getLatitude(), location.getLongitude());
    }

    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            regeocode(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /** Merges the fix with the address and hands it on as onLocationGet. */
    private OnLocationGetListener mRegeocodeListener = new OnLocationGetListener() {
        @Override
        public void onLocationGet(PositionEntity regeocodeResult) {

        }

        @Override
        public void onRegecodeGet(PositionEntity entity) {
            // No listener means the result is discarded.
            if (mOnLocationGetListener == null) {
                return;
            }
            // Overwrites the geocoded coordinates with the fix's own, so the listener gets the
            // device's position.
            entity.latitue = mLocation.getLatitude();
            entity.longitude = mLocation.getLongitude();
            mOnLocationGetListener.onLocationGet(entity);
        }
    };
}
