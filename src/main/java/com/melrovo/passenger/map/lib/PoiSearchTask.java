/*
 * Runs a keyword POI search in a city with AMap and converts the first page of up to ten results
 * into AddressListBean entries for a listener. search builds the query and starts it
 * asynchronously with this object as callback. onPoiSearched copies each item's title, snippet,
 * coordinates and city code. The listener is called only on code 1000 with a non-null item list,
 * which may be empty; single-item lookups are ignored.
 */
package com.melrovo.passenger.map.lib;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {
    private OnInputTipCompleteLisener mOnInputTipCompleteLisener;
    private Context mContext;
    private String code;


    public void setOnInputTipCompleteLisener(OnInputTipCompleteLisener onInputTipCompleteLisener) {
        mOnInputTipCompleteLisener = onInputTipCompleteLisener;
    }

    public PoiSearchTask(Context context, OnInputTipCompleteLisener onInputTipCompleteLisener) {
        mContext = context;
        mOnInputTipCompleteLisener = onInputTipCompleteLisener;
    }

    public void search(String keywork, String city) {

        PoiSearch.Query query = new PoiSearch.Query(keywork, "", city);
        code = city;
        // Ten is the upper bound for results delivered per search, since only this one page is
        // requested.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 1000) {
            if (null != poiResult) {
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                if (poiItems != null) {
                    if (!poiItems.isEmpty()) {
                        Logger.d("poitem_0" + poiItems.get(0).getSnippet());
                    }
                    ArrayList<AddressListBean> positons = new ArrayList<>();
                    // Every item is kept without filtering, so coordinates and texts are copied as
                    // returned.
                    for (PoiItem p : poiItems) {
                        AddressListBean addressBean = new AddressListBean();
                        addressBean.setTitle(p.getTitle());
                        addressBean.setAddress(p.getSnippet());
                        addressBean.setLat(String.valueOf(p.getLatLonPoint().getLatitude()));
                        addressBean.setLon(String.valueOf(p.getLatLonPoint().getLongitude()));
                        addressBean.setCityCode(p.getCityCode());
                        positons.add(addressBean);
                    }
                    // Goes to the listener given to the constructor or the setter, whichever was
                    // set last.
                    mOnInputTipCompleteLisener.onInputSuccess(positons);
                }
            }

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    public interface OnInputTipCompleteLisener {

        public void onInputSuccess(ArrayList<AddressListBean> tips);
    }
}
