/*
 * TimerTask that pulses a map circle outward by setting its radius from the time since the cycle
 * began on each run. The radius grows linearly from the base, doubling at one duration and nearing
 * three times just before the cycle restarts after two durations.
 */
package com.melrovo.passenger.map.util;

import android.os.SystemClock;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Circle;

import java.util.TimerTask;

public class circleTask extends TimerTask {
    private Circle circle;
    private final Interpolator interpolator = new CycleInterpolator(1f);
    private final Interpolator linearInterpolator = new LinearInterpolator();
    private double baseRadius;
    private long start;
    /**
     * Kept at 1000 ms when the constructor gets zero or a negative duration.
     */
    private long duration = 1000l;

    public circleTask(Circle circle, long duration) {
        this.circle = circle;
        // Captured once, so each run scales from the original radius and growth never compounds.
        baseRadius = circle.getRadius();
        start = SystemClock.uptimeMillis();
        if (duration > 0) {
            this.duration = duration;
        }
    }

    @Override
    public void run() {
        try {
            long elapsed = SystemClock.uptimeMillis() - start;
            float input = (float) elapsed / duration;
            float t = linearInterpolator.getInterpolation(input);
            // Example: duration 1000 and elapsed 1500 give input 1.5, so the radius becomes 2.5
            // times the base.
            circle.setRadius(baseRadius * (t + 1));

            if (input > 2) {
                start = SystemClock.uptimeMillis();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
