package com.melrovo.passenger.net;

import com.melrovo.passenger.model.bean.GDYunMapBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The map's cloud table of drivers: one driver by id, or the drivers around a point.
 */
public interface GDService {

    /**
     * Looks up one driver record by its _id in the table tableid; key is sent with every request.
     */
    @GET("datasearch/id")
    Call<GDYunMapBean> searchYunId(@Query("key") String key, @Query("tableid") String table_id, @Query("_id") String _id);

    /**
     * Drivers within radius of center; every parameter goes as text, and limit with page walks
     * through the results.
     */
    @GET("datasearch/around")
    Call<GDYunMapBean> around(@Query("key") String key, @Query("tableid") String tableid, @Query("keywords") String keywords,
                              @Query("center") String center, @Query("radius") String radius, @Query("filter") String filter,
                              @Query("limit") String limit, @Query("page") String page);
}
