package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the share SDK's platform key registry: keeps the keys it is given, per platform. */
public class PlatformConfig {

    private static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", new String[]{appId, appKey});
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    /** The keys registered for "QQ", "WEIXIN" or "SINA", or null. */
    public static String[] getKeys(String platform) {
        return KEYS.get(platform);
    }
}
