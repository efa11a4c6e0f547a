/*
 * Builds one OkHttpClient and two Retrofit services on it the first time getInstance is called,
 * then hands the same service objects out on every later call. create returns the app server's
 * service and createForGD the map table's.
 */
package com.melrovo.passenger.net;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: the app server at the base URL of the server_url setting, and the
 * map's cloud table at the cloud_map_url setting.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private final ApiService apiService;
    private final GDService gdService;

    private RetrofitHelper() {
        // Connect timeout 10 s, read and write 20 s; both services share this client and so these
        // limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        apiService = build(client, App.getInstance().getString(R.string.server_url)).create(ApiService.class);
        gdService = build(client, App.getInstance().getString(R.string.cloud_map_url)).create(GDService.class);
    }

    /**
     * Gson maps response bodies to the beans, and the RxJava adapter lets service methods return
     * rx Observables besides plain Calls.
     */
    private static Retrofit build(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so two threads cannot each build an instance; the constructor reads string
     * resources through App.getInstance(), so the App must exist first.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public ApiService create() {
        return apiService;
    }

    public GDService createForGD() {
        return gdService;
    }
}
