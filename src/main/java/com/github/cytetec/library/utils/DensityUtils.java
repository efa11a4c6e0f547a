package com.github.cytetec.library.utils;

import android.content.Context;

/**
 * Screen sizes and dp to pixel conversion.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive sizes. For example, 1dp at density
        // 1.5 is 1.5, which becomes 2.
        return (int) (dp * density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        // Pixel sizes are for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status bar height, or 0 where the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name among the framework's resources; the id is 0 when absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
