package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's POI search: a keyword search within a city over the place
 * list in {@link PlaceData}. The page asked for is answered on the main thread with code 1000.
 */
public class PoiSearch {

    /** A keyword search in a city; pages are numbered from 0. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** The category argument is accepted and not used. */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The search runs on the calling thread before the answer is posted; the SDK searches its
        // server in the background.
        List<PlaceData.Place> places = PlaceData.search(query.keyword, query.city);
        int from = Math.min(query.pageNum * query.pageSize, places.size());
        int to = Math.min(from + query.pageSize, places.size());
        final ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        for (PlaceData.Place p : places.subList(from, to)) {
            pois.add(new PoiItem(p.title, p.address, new LatLonPoint(p.latitude, p.longitude), p.adCode));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), 1000);
                }
            }
        });
    }
}
