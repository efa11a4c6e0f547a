package com.melrovo.passenger.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melrovo.passenger.App;

/**
 * Values kept in SharedPreferences: the logged-in user as JSON, the login flag and uid, objects
 * by key, and strings in named files.
 */
public class ShareProferenceUtil {

    /**
     * Key of the logged-in user's JSON in the share_data file.
     */
    public static final String LOGIN_USERINFO_LABEL = "login_userinfo";

    /**
     * Every method uses this file except saveData and getData, which use the file named by the
     * caller.
     */
    private static final String PREFS_NAME = "share_data";
    private static final String IS_LOGIN = "is_login";
    private static final String LOGIN_UID = "login_uid";

    /**
     * One Gson serves every read and write.
     */
    private static Gson mGson = new Gson();

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the bean as JSON under the key; a null bean removes the key. */
    public static void saveBeanAsJson(Context context, String key, Object bean) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (bean == null) {
            editor.remove(key);
        } else {
            editor.putString(key, mGson.toJson(bean));
        }
        // apply writes to disk in the background. The in-memory value is visible to the next read
        // at once.
        editor.apply();
    }

    /** The bean stored under the key, or null when there is none. */
    public static <T> T getBeanFromJson(Context context, String key, Class<T> clazz) {
        String json = getPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // Gson fills only the fields it finds in the JSON. Others keep their defaults.
        return mGson.fromJson(json, clazz);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        getPreferences(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static boolean getIsLogin(Context context) {
        // False until setIsLogin has stored a value.
        return getPreferences(context).getBoolean(IS_LOGIN, false);
    }

    /** Stores the uid of the logged-in user; null removes it. */
    public static void setLoginUID(Context context, String uid) {
        getPreferences(context).edit().putString(LOGIN_UID, uid).apply();
    }

    /** Like saveBeanAsJson, with the application as context. */
    public static void setObject(String key, Object object) {
        // App.getInstance must exist, so these two work only once the application is created.
        saveBeanAsJson(App.getInstance(), key, object);
    }

    /** Like getBeanFromJson, with the application as context. */
    public static <T> T getObject(String key, Class<T> clazz) {
        return getBeanFromJson(App.getInstance(), key, clazz);
    }

    /** Stores a string in the named preferences file; null removes it. */
    public static void saveData(Context context, String file, String key, String value) {
        // Each file name is its own preferences file. It has no link to share_data.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value)
                .apply();
    }

    /** The string stored in the named preferences file, or null. */
    public static String getData(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
