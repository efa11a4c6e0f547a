package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the share SDK's entry point. No client app is installed here: isInstall answers
 * false unless a test marks a platform's app as installed with {@link #setInstalled}.
 */
public class UMShareAPI {

    private static UMShareAPI instance;
    private static final Set<SHARE_MEDIA> INSTALLED = new HashSet<>();

    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests: marks the client app of a platform as installed or not. */
    public static void setInstalled(SHARE_MEDIA platform, boolean installed) {
        if (installed) {
            INSTALLED.add(platform);
        } else {
            INSTALLED.remove(platform);
        }
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public UMShareConfig getShareConfig() {
        return shareConfig;
    }

    /** There is no pending authorisation to restore, so the listener is not called. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return INSTALLED.contains(platform);
    }

    public void release() {
    }
}
