package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment call. There is no Alipay client here: a payment answers
 * resultStatus "6001" (cancelled by the user, unpaid) unless a test calls
 * {@link #setNextResultStatus(String)} first. The order strings paid are kept for tests to read.
 */
public class PayTask {

    private static final String CANCELLED = "6001";

    private static String nextResultStatus = CANCELLED;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Called off the main thread. Answers the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // This answers at once and opens no payment screen; showLoading is ignored. The real call
        // blocks until the user finishes in Alipay.
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextResultStatus;
            nextResultStatus = CANCELLED;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        // On success the real SDK's result holds the signed response, whereas here it is the order
        // string itself.
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }

    /** For tests: the resultStatus the next payment answers ("9000" = paid); used once. */
    public static synchronized void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
