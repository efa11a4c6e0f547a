package com.amap.api.col.n3;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map SDK's internal log storage: records and timestamps are kept in memory,
 * by directory and by file name.
 */
public class lm {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Map<String, List<String>> records = new HashMap<String, List<String>>();
    private static final Map<String, Long> times = new HashMap<String, Long>();

    /** Stores one record under the directory. */
    public static synchronized void a(Context context, String dir, String data) {
        List<String> list = records.get(dir);
        if (list == null) {
            list = new ArrayList<String>();
            records.put(dir, list);
        }
        list.add(data);
    }

    /** All records stored under the directory, one after the other. */
    public static synchronized byte[] a(Context context, String dir) {
        StringBuilder all = new StringBuilder();
        List<String> list = records.get(dir);
        if (list != null) {
            for (String record : list) {
                all.append(record);
            }
        }
        return all.toString().getBytes(UTF_8);
    }

    /** Stores a time (ms) under the file name. */
    public static synchronized void a(Context context, long time, String file) {
        times.put(file, time);
    }

    /** How many records are stored under the directory. */
    public static synchronized int b(Context context, String dir) {
        List<String> list = records.get(dir);
        return list == null ? 0 : list.size();
    }

    /** The time stored under the file name, or 0. */
    public static synchronized long c(Context context, String file) {
        Long time = times.get(file);
        return time == null ? 0 : time;
    }
}
