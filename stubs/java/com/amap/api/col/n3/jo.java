package com.amap.api.col.n3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the map SDK's internal worker pool: one daemon thread, made on first use. */
public class jo {

    private static ExecutorService pool;

    public static synchronized ExecutorService c() {
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "map-sdk-worker");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return pool;
    }
}
