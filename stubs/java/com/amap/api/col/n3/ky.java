package com.amap.api.col.n3;

/** Stand-in for the map SDK's internal uploader: there is no server, so nothing is sent. */
public class ky {

    private static final ky INSTANCE = new ky();

    public static ky a() {
        return INSTANCE;
    }

    public void b(jn request) {
    }
}
