package com.github.cytetec.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in SharedPreferences.
 */
public class PreUtils {

    private static final String PREFS_NAME = "library_pre_utils";

    /**
     * True the first time it is asked for the key; it then stores false, so every later call
     * answers false.
     */
    public static boolean isFirstTime(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never stored counts as the first time.
        boolean first = prefs.getBoolean(key, true);
        if (first) {
            // apply() writes to disk later but updates the in-memory value at once, so a second
            // call in the same process already answers false.
            prefs.edit().putBoolean(key, false).apply();
        }
        return first;
    }
}
