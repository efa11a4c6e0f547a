package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the share SDK's share request: nothing leaves the device. share() records the
 * platform and media (readable through the static getters) and reports onStart then onResult to
 * the callback on the main thread.
 */
public class ShareAction {

    private static SHARE_MEDIA lastPlatform;
    private static UMImage lastImage;
    private static UMWeb lastWeb;

    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        synchronized (ShareAction.class) {
            lastPlatform = platform;
            lastImage = image;
            lastWeb = web;
        }
        // Only onStart and onResult are ever called here, whereas the share SDK reports onError or
        // onCancel when a share fails or is cancelled.
        if (callback != null) {
            final UMShareListener listener = callback;
            final SHARE_MEDIA media = platform;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(media);
                    listener.onResult(media);
                }
            });
        }
    }

    public static synchronized SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }

    public static synchronized UMImage getLastImage() {
        return lastImage;
    }

    public static synchronized UMWeb getLastWeb() {
        return lastWeb;
    }
}
