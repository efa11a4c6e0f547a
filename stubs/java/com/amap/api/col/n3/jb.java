package com.amap.api.col.n3;

import android.content.Context;

/**
 * Stand-in for the map SDK's internal device-info helper. The stand-in reports no device details
 * (nothing is uploaded), and p (the network kind that allows an upload) is 0, so ll.java never
 * starts one.
 */
public class jb {

    public static String s(Context context) {
        return "";
    }

    public static String l(Context context) {
        return "";
    }

    public static String h(Context context) {
        return "";
    }

    public static String t(Context context) {
        return "";
    }

    public static int p(Context context) {
        return 0;
    }
}
