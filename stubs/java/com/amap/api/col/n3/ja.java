package com.amap.api.col.n3;

/** Stand-in for the map SDK's internal body cipher; nothing is sent, so the body is left as it is. */
public class ja {

    public static byte[] a(byte[] body) {
        return body;
    }
}
