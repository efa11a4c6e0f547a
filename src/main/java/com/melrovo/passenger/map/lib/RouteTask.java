package com.melrovo.passenger.map.lib;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.melrovo.passenger.model.bean.AddCommonAddressBean;

/**
 * Keeps the start point of the trip for the whole app (the last located position, or null while
 * there is no fix yet) and measures trips.
 */
public class RouteTask {

    /**
     * Created on the first getInstance call and kept in this static field, so every caller shares
     * one start point.
     */
    private static RouteTask mRouteTask;

    /**
     * Null until setStartPoint is called, so every reader has to handle a missing start.
     */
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

    /**
     * The trip's length in whole km, rounded up and at least 1: the straight legs from the start
     * through the stops that are set to the end.
     */
    public int distanceKm(AddCommonAddressBean trip) {
        // The order is fixed as start, stops 1 to 3, then end, and the legs are measured in that
        // order.
        String[][] points = {{trip.getStartLat(), trip.getStartLon()}, {trip.getThroughLat1(), trip.getThroughLon1()},
                {trip.getThroughLat2(), trip.getThroughLon2()}, {trip.getThroughLat3(), trip.getThroughLon3()},
                {trip.getEndLat(), trip.getEndLon()}};
        double meters = 0;
        float[] leg = new float[1];
        String[] from = null;
        for (String[] point : points) {
            // A point with an empty lat or lon is skipped. The next leg then runs from the last
            // point that was set, so a trip with only start and end is one straight leg.
            if (TextUtils.isEmpty(point[0]) || TextUtils.isEmpty(point[1])) {
                continue;
            }
            if (from != null) {
                // distanceBetween writes the metres into leg[0]. Text that is not a number throws
                // NumberFormatException.
                Location.distanceBetween(Double.parseDouble(from[0]), Double.parseDouble(from[1]),
                        Double.parseDouble(point[0]), Double.parseDouble(point[1]), leg);
                meters += leg[0];
            }
            from = point;
        }
        // For example, 2300 m gives ceil(2.3) = 3. With fewer than two set points the total is 0
        // m, which still returns 1.
        return Math.max(1, (int) Math.ceil(meters / 1000));
    }
}
