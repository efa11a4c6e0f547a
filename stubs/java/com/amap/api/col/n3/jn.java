package com.amap.api.col.n3;

/** Stand-in for the map SDK's internal upload request: a body and its type. */
public class jn {

    final byte[] body;
    final String type;

    public jn(byte[] body, String type) {
        this.body = body;
        this.type = type;
    }
}
