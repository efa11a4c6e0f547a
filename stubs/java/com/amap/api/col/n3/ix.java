package com.amap.api.col.n3;

import android.content.Context;

/** Stand-in for the map SDK's internal app-info helper; it reports only the package name. */
public class ix {

    public static String c(Context context) {
        return context.getPackageName();
    }

    public static String d(Context context) {
        return "";
    }

    public static String f(Context context) {
        return "";
    }
}
