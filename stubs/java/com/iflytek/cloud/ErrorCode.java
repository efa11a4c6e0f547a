package com.iflytek.cloud;

/** Stand-in for the speech SDK's result codes: only success is ever answered here. */
public class ErrorCode {
    public static final int SUCCESS = 0;
}
