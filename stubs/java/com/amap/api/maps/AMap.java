/*
 * Holds the camera, markers and listeners in memory so callers can run without a renderer. Camera
 * listeners fire straight from moveCamera, or from animateCamera's posted task, with one final
 * position and none of the in-between positions that AMap's animation reports.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's map controller: it keeps the camera position, the markers and the
 * listeners, and draws nothing. moveCamera changes the camera and reports it at once;
 * animateCamera does the same in a later main-thread turn. onMapLoaded is posted once the
 * MapView has been laid out with a size.
 */
public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    /** The map opens over Beijing at zoom 10 until a camera update says otherwise. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 10, 0);
    private OnMapLoadedListener onMapLoadedListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean loadScheduled;
    private ViewTreeObserver.OnGlobalLayoutListener layoutWatcher;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        reportCamera();
    }

    public void animateCamera(final CameraUpdate update) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                camera = update.applyTo(camera);
                reportCamera();
            }
        });
    }

    private void reportCamera() {
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers added and not removed since. */
    public List<Marker> getMapScreenMarkers() {
        // Unlike AMap, which returns only the markers inside the visible area, this stub ignores
        // the camera and screen bounds, so off-screen markers are included too.
        List<Marker> shown = new ArrayList<Marker>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (listener != null && !loadScheduled) {
            loadScheduled = true;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                postMapLoaded();
            } else {
                layoutWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (view.getWidth() > 0 && view.getHeight() > 0) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            layoutWatcher = null;
                            postMapLoaded();
                        }
                    }
                };
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutWatcher);
            }
        }
    }

    private void postMapLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedListener != null) {
                    onMapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // The listener is only stored, since this stub has no touch handling and nothing here
        // calls it; AMap calls it when a marker is tapped.
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (layoutWatcher != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutWatcher);
            layoutWatcher = null;
        }
        onMapLoadedListener = null;
        onCameraChangeListener = null;
        onMarkerClickListener = null;
        infoWindowAdapter = null;
        markers.clear();
    }
}
