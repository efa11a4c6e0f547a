package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's factory. There is no WeChat client here: payments answer
 * "cancelled" (errCode -2, unpaid) unless a test calls {@link #setNextPayResult(int)} first, and
 * the requests sent are kept for tests to read.
 */
public class WXAPIFactory {

    static final int DEFAULT_PAY_RESULT = -2;

    private static int nextPayResult = DEFAULT_PAY_RESULT;
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context);
    }

    /** For tests: the result code the next payment answers (0 = paid); used once. */
    public static synchronized void setNextPayResult(int errCode) {
        nextPayResult = errCode;
    }

    /** The last request sent through any handle, or null. */
    public static synchronized BaseReq getLastReq() {
        return lastReq;
    }

    static synchronized void recordReq(BaseReq req) {
        lastReq = req;
    }

    static synchronized int takePayResult() {
        int result = nextPayResult;
        nextPayResult = DEFAULT_PAY_RESULT;
        return result;
    }
}
