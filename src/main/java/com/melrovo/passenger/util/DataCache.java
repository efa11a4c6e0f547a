/*
 * Caches values under string keys in two layers: a process-wide in-memory LruCache, and a private
 * SharedPreferences file that holds each value as Gson JSON. Every public call first turns the
 * caller's key into an MD5 hex string, and that hashed key names the entry in both layers. Setters
 * write to memory (on API 12 and later) and to preferences. Getters try memory first and fall back
 * to parsing the stored JSON. Plain values and lists have separate memory caches but share one
 * preferences file, so a model and a list saved under the same key overwrite each other on disk.
 */
package com.melrovo.passenger.util;

import android.content.Context;
import android.os.Build;
import android.util.LruCache;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DataCache {

    /**
     * Hashed with MD5 before use, so the preferences file is named by the 32-character hex digest
     * rather than by this text.
     */
    private static final String spName = "DataCache";
    // Map that maps primitive types to wrapper types.
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER_TYPE;
    //LRU缓存
    private static LruCache<String, Object> modelCache;
    /**
     * Each cache is created lazily on first use and holds at most 512 entries, since LruCache
     * counts every entry as size 1 unless sizeOf is overridden.
     */
    private static LruCache<String, List<Object>> listLruCache;

    static {
        // Built once at class load and made unmodifiable; void maps to Void so wrap also covers
        // void.class.
        Map<Class<?>, Class<?>> primToWrap = new HashMap<Class<?>, Class<?>>();
        primToWrap.put(boolean.class, Boolean.class);
        primToWrap.put(byte.class, Byte.class);
        primToWrap.put(char.class, Character.class);
        primToWrap.put(double.class, Double.class);
        primToWrap.put(float.class, Float.class);
        primToWrap.put(int.class, Integer.class);
        primToWrap.put(long.class, Long.class);
        primToWrap.put(short.class, Short.class);
        primToWrap.put(void.class, Void.class);
        PRIMITIVE_TO_WRAPPER_TYPE = Collections.unmodifiableMap(primToWrap);
    }

    /**
     * 将数据转化为包装类型.
     * 将数据转换为传递进来的类型.
     *
     * @param type the type
     * @return {@code Class<T>} object.
     * @throws NullPointerException if {@code type} is {@code null}
     */
    private static <T> Class<T> wrap(Class<T> type) {
        if (type == null) {
            throw new NullPointerException();
        }
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER_TYPE.get(type);
        // Types not in the map, such as String or a model class, come back unchanged, while
        // int.class becomes Integer.class.
        return (wrapped == null) ? type : wrapped;
    }

    /**
     * 数据为空时返回该类型的默认值，否则原样返回
     */
    private static <T> T getTReturn(final Class<T> type, final T t) {
        // Only a null value is replaced; a non-null value is returned without any cast or check.
        return t == null ? getObjectReturn(type, null) : t;
    }

    /**
     * 根据传递进的类型及数据返回默认符合的value，
     * 例如如果类型是 Integer ，数据为空时会给一个 0
     */
    private static <T> T getObjectReturn(final Class<T> type, final Object object) {
        Object o = object;
        if (o == null) {
            // Defaults exist only for Integer, Boolean, Long, Double and Float, so a missing int
            // yields 0 while a missing String or model stays null; each test uses the wrapped
            // type, so int.class and Integer.class behave the same.
            if (Integer.class.isAssignableFrom(wrap(type))) {
                o = 0;
            } else if (Boolean.class.isAssignableFrom(wrap(type))) {
                o = false;
            } else if (Long.class.isAssignableFrom(wrap(type))) {
                o = 0L;
            } else if (Double.class.isAssignableFrom(wrap(type))) {
                o = 0d;
            } else if (Float.class.isAssignableFrom(wrap(type))) {
                o = 0f;
            }
        }
        // Class.cast passes null through and throws ClassCastException when a non-null value is of
        // another type, for example a Long read back as Integer.
        return wrap(type).cast(o);
    }

    /**
     * 设置model普通类型的LruCache
     *
     * @param key     键
     * @param data    值
     */
    public static <T> void setModelData(Context context, String key, T data) {
        // Hashed once here; putToLocalCache stores under this already hashed key without hashing
        // it again.
        key = getMD5(key);
        // android.util.LruCache exists from API 12, so older devices keep values only in
        // preferences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            if (modelCache == null) {
                modelCache = new LruCache<>(512);
            }
            // LruCache rejects a null value with NullPointerException, so data must not be null on
            // this path.
            modelCache.put(key, data);
        }
        // Serialised with a fresh Gson each call; apply updates the in-memory preferences at once
        // and writes to disk in the background, so a getter called right after still finds the
        // value if the memory entry has been evicted.
        putToLocalCache(context, key, new Gson().toJson(data));
    }

    /**
     * 获取model普通类型的数据
     *
     * @param key     键值
     * @param toClass 类型
     * @param <T>     返回类型
     */
    public static <T> T getModelData(Context context, String key, Class<T> toClass) {
        key = getMD5(key);
        T object;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            if (modelCache == null) {
                modelCache = new LruCache<>(512);
            }
            // The cached object is the same instance passed to setModelData, so callers share it,
            // and the cast throws if it was stored as another type.
            T getFromCache = wrap(toClass).cast(modelCache.get(key));
            // A memory miss falls back to the preferences JSON; if neither layer has the key,
            // getTReturn gives 0 or false for the five wrapper types it knows and null otherwise.
            object = getFromCache != null ? getTReturn(toClass, getFromCache) : getTReturn(toClass, getModelFromLocal(context, key, toClass));
        } else {
            object = getTReturn(toClass, getModelFromLocal(context, key, toClass));
        }
        return object;
    }

    /**
     * 设置model中list类型的数据
     *
     * @param key  键值
     * @param data 具体数据
     */
    public static <T> void setListCacheData(Context context, String key, List<T> data) {
        key = getMD5(key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            if (listLruCache == null) {
                listLruCache = new LruCache<>(512);
            }
            // The double cast only changes the static type; the caller's list object itself is
            // stored, so later changes to it show up in cached reads.
            listLruCache.put(key, (List<Object>) (List<?>) data);
        }
        putToLocalCache(context, key, new Gson().toJson(data));
    }

    private static <T> T getModelFromLocal(Context context, String key, Class<T> toClass) {
        String values = gutFromLocalCache(context, key);
        // Gson decodes the whole stored string as toClass; a key never written returns null
        // without touching Gson.
        return values == null ? null : new Gson().fromJson(values, toClass);
    }

    /**
     * 获取model内list类型的数据
     *
     * @param context 上下文
     * @param key     键值
     * @param toClass 类型
     * @param <T>     返回类型
     */
    public static <T> List<T> getListCacheData(Context context, String key, Class<T> toClass) {
        key = getMD5(key);
        List<T> objectList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            if (listLruCache == null) {
                listLruCache = new LruCache<>(512);
            }
            List<Object> getList = listLruCache.get(key);
            // On a memory hit the elements are copied into this new list.
            objectList = new ArrayList<>();
            if (getList != null) {
                for (Object object : getList) {
                    // Each element passes through getObjectReturn, so a null element of a
                    // defaulted type becomes its default: [1, null] read as Integer gives [1, 0].
                    objectList.add(getObjectReturn(toClass, object));
                }
            } else {
                // The preferences path can yield null rather than an empty list.
                objectList = getListFromLocalCache(context, key, toClass);
            }
        } else {
            objectList = getListFromLocalCache(context, key, toClass);
        }
        return objectList;
    }

    private static <T> List<T> getListFromLocalCache(Context context, String key, Class<T> toClass) {
        try {
            String values = gutFromLocalCache(context, key);
            // The stored text must be a JSON array; a missing key and text that fails to parse
            // both end in null, the JSONException only being printed.
            return values == null ? null : convertToList(toClass, new JSONArray(values));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static <T> List<T> convertToList(Class<T> toClass, JSONArray values) throws JSONException {
        List<T> res = new ArrayList<>();
        for (int i = 0; i < values.length(); i++) {
            // Each element is taken as its JSON text by getString and decoded on its own by Gson,
            // with null results replaced by the type default.
            res.add(
                    getTReturn(
                            toClass,
                            new Gson().fromJson(values.getString(i), toClass)));
        }
        return res;
    }

    private static void putToLocalCache(Context context, String key, String string) {
        // The preferences file name is the MD5 of spName, recomputed on every call.
        context.getSharedPreferences(getMD5(spName), Context.MODE_PRIVATE).edit().putString(key, string).apply();
    }

    private static String gutFromLocalCache(Context context, String key) {
        // Missing keys come back as null, which the readers treat as a cache miss.
        return context.getSharedPreferences(getMD5(spName), Context.MODE_PRIVATE).getString(key, null);
    }

    private static void putToFile(Context context, String key, String string) {
        try {
            File cacheDir = context.getCacheDir();

            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    return;
                }
            }
            File cacheFile = new File(cacheDir, key);
            if (!cacheFile.exists() || cacheFile.delete()) {
                if (cacheFile.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(cacheFile);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos, "UTF-8");
                    outputStreamWriter.write(string, 0, string.length());
                    outputStreamWriter.flush();
                    fos.flush();
                    outputStreamWriter.close();
                    fos.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static String getLocalFileString(final Context context, String key) {
        File file = new File(context.getCacheDir(), key);
        if (!file.exists()) {
            return null;
        }
        String line, res = "";
        FileInputStream in;
        try {
            in = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            while ((line = reader.readLine()) != null) {
                res += line;
            }
            reader.close();
            inputStreamReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return res;
    }

    private static String getMD5(String info) {
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            md5.update(info.getBytes("UTF-8"));
            //获得摘要
            byte[] encryption = md5.digest();
            //转为十六进制字符串
            StringBuilder strBuf = new StringBuilder();
            for (byte aEncryption : encryption) {
                // Integer.toHexString drops leading zeros, so single-digit values get a 0 prefix
                // to keep two characters per byte: byte 0x0A gives "a", padded to "0a", while byte
                // -1 masked with 0xff gives 255 and "ff".
                if (Integer.toHexString(0xff & aEncryption).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xff & aEncryption));
                } else {
                    strBuf.append(Integer.toHexString(0xff & aEncryption));
                }
            }
            return strBuf.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // If MD5 or UTF-8 is unavailable, the raw text becomes the key, so entries stay
            // reachable but unhashed.
            return info;
        }
    }

}
