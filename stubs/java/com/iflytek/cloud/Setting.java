package com.iflytek.cloud;

/** Stand-in for the speech SDK's log switch: keeps the flag. */
public class Setting {

    private static volatile boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static boolean getShowLog() {
        return showLog;
    }
}
