package com.amap.api.col.n3;

/** Stand-in for the map SDK's internal settings: the name records are stored under. */
public class jm {

    public static String g = "sdk-log";
}
