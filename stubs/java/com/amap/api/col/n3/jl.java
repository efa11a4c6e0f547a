package com.amap.api.col.n3;

import android.util.Log;

/** Stand-in for the map SDK's internal error report: writes the error to the log. */
public class jl {

    public static void a(Throwable error, String cls, String method) {
        Log.w("map-sdk", cls + "." + method, error);
    }
}
