package com.amap.api.col.n3;

/** Stand-in for the map SDK's internal log record (what ll.java stores): its text. */
public class lk {

    private final String record;

    public lk(String record) {
        this.record = record;
    }

    public String a() {
        return record;
    }
}
