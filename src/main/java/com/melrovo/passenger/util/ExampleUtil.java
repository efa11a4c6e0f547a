package com.melrovo.passenger.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers for the push setup.
 */
public class ExampleUtil {

    /** True when the device has a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. That counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
