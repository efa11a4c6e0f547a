package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the push SDK: there is no push service here. It records the init state, alias and
 * tags it is given, and {@link #deliver} hands a message (from the backend stand-in) to the app's
 * push receiver as the broadcast the real service would send.
 */
public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    private static volatile boolean debugMode;
    private static volatile boolean inited;
    private static volatile String alias;
    private static volatile Set<String> tags;

    public static void setDebugMode(boolean debug) {
        // This only stores the flag, whereas the real SDK switches its own logging.
        debugMode = debug;
    }

    public static void init(Context context) {
        // This only records the call, whereas the real SDK starts its push service and registers
        // the device.
        inited = true;
    }

    /**
     * Records the alias and tags (a null one is left as it was) and answers code 0 on the main
     * thread.
     */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = new HashSet<>(newTags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The code is always 0 here, whereas the real SDK can report failure codes
                    // such as a timeout.
                    callback.gotResult(0, newAlias, newTags);
                }
            });
        }
    }

    /**
     * Sends a custom message to the app as a broadcast with action {@link #ACTION_MESSAGE_RECEIVED},
     * limited to the app's package, carrying the title, message and extra JSON.
     */
    public static void deliver(Context context, String title, String message, String extraJson) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extraJson);
        context.sendBroadcast(intent);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInited() {
        return inited;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
