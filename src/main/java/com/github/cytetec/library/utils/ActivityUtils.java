package com.github.cytetec.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.github.cytetec.library.base.BaseWebActivity;

/**
 * Starting screens and the phone's dialer and SMS apps.
 */
public class ActivityUtils {

    /**
     * Opens the dialer with the number filled in; the user still presses call.
     */
    public static void callPhone(Context context, String tel) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. The number goes
        // in unencoded.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * Opens the SMS app with the body filled in and no recipient.
     */
    public static void sendSMS(Context context, String body) {
        // smsto: with no number leaves the recipient empty; SMS apps read the body from
        // "sms_body".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    /**
     * The context should be an Activity. From other contexts Android requires
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void startActivityForBundleData(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the keys BaseWebActivity reads.
     */
    public static void startBaseWebActivity(Context context, String title, String url, boolean showBottomBar) {
        Bundle bundle = new Bundle();
        bundle.putString(BaseWebActivity.BUNDLE_KEY_TITLE, title);
        bundle.putString(BaseWebActivity.BUNDLE_KEY_URL, url);
        bundle.putBoolean(BaseWebActivity.BUNDLE_KEY_SHOW_BOTTOM_BAR, showBottomBar);
        startActivityForBundleData(context, BaseWebActivity.class, bundle);
    }
}
