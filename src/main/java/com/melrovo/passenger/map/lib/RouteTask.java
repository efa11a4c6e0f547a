package com.melrovo.passenger.map.lib;

import android.content.Context;

/**
 * Keeps the start point of the trip for the whole app: the last located position, or null
 * while there is no fix yet.
 */
public class RouteTask {

    private static RouteTask mRouteTask;

    private PositionEntity mStartPoint;

    private RouteTask() {
    }

    public static RouteTask getInstance(Context context) {
        if (mRouteTask == null) {
            mRouteTask = new RouteTask();
        }
        return mRouteTask;
    }

    public void setStartPoint(PositionEntity startPoint) {
        mStartPoint = startPoint;
    }

    public PositionEntity getStartPoint() {
        return mStartPoint;
    }
}
