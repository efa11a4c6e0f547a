/*
 * Turns a keyword typed in a city into AddressListBean suggestions using the AMap input-tips
 * service. One shared instance is kept, and each getInstance call replaces its listener, so only
 * the latest caller receives results. searchTips records the city, starts an asynchronous query
 * and registers this object as callback. onGetInputtips then filters the tips and hands the list
 * to the listener. Tips with a point need a non-empty name and address and non-zero coordinates;
 * tips without a point are kept only when their adcode equals the city of the latest search.
 */
package com.melrovo.passenger.map.lib;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class InputTipTask implements Inputtips.InputtipsListener {

  private Inputtips mInputTips;
  private OnInputTipCompleteLisener mOnInputTipCompleteLisener;
  /**
   * Created on the first getInstance call and reused afterwards.
   */
  private static InputTipTask mInputTipTask;
  /**
   * City from the latest searchTips call, matched against the adcode of tips that have no point.
   */
  private String adCode = null;

  private InputTipTask() {
  }

  public void setOnInputTipCompleteLisener(OnInputTipCompleteLisener
      onInputTipCompleteLisener) {
    mOnInputTipCompleteLisener = onInputTipCompleteLisener;
  }

  public static InputTipTask getInstance(OnInputTipCompleteLisener onInputTipCompleteLisener) {
    if (mInputTipTask == null) {
      mInputTipTask = new InputTipTask();
    }
    mInputTipTask.setOnInputTipCompleteLisener(onInputTipCompleteLisener);
    return mInputTipTask;
  }

  public void searchTips(Context context, String keyWord, String city) {
    InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
    Log.e("TAG", "=======searchTips======>" + city);
    // Stored before the asynchronous request so the callback can compare against it; a later
    // search overwrites it.
    adCode = city;
    mInputTips = new Inputtips(context, inputquery);
    mInputTips.setInputtipsListener(this);
    mInputTips.requestInputtipsAsyn();
  }

  @Override
  public void onGetInputtips(List<Tip> tipList, int rCode) {
    // 1000 is treated as success; on any other code or a null list the listener is not called at
    // all.
    if (rCode == 1000 && tipList != null) {// 正确返回
      ArrayList<AddressListBean> positons = new ArrayList<>();
      for (Tip t : tipList) {
        Logger.d("Tip=" + t.toString());
        if (t.getPoint() != null) {
          AddressListBean addressBean = new AddressListBean();
          //这里单独排除各个字段为空的情况引起的崩溃
          if (t.getName() != null && t.getAddress() != null
              && String.valueOf(t.getPoint().getLongitude()) != null
              && String.valueOf(t.getPoint().getLatitude()) != null
              && !t.getAddress().equals("")
              && !t.getName().equals("")
              && t.getPoint().getLongitude() != 0.000000
              && t.getPoint().getLatitude() != 0.000000) {
            Log.e("TAG", "=========>adCode" + adCode + "\n=========>" + t.getAdcode());
            addressBean.setTitle(t.getName());
            addressBean.setAddress(t.getAddress());
            addressBean.setLat(String.valueOf(t.getPoint().getLatitude()));
            addressBean.setLon(String.valueOf(t.getPoint().getLongitude()));
            addressBean.setCityCode(t.getAdcode());
            positons.add(addressBean);
          }
        } else {
          AddressListBean addressBean = new AddressListBean();
          if (t.getName() != null && t.getAddress() != null
              && adCode != null && adCode.equals(t.getAdcode())) {
            addressBean.setTitle(t.getName());
            addressBean.setAddress(t.getAddress());
            // Zero coordinates mark a text-only suggestion, e.g. a tip with no point whose adcode
            // equals the searched city becomes lat "0", lon "0".
            addressBean.setLat(String.valueOf(0));
            addressBean.setLon(String.valueOf(0));
            addressBean.setCityCode(t.getAdcode());
            positons.add(addressBean);
          }
        }
      }
      // Called even when every tip was filtered out, so the listener may get an empty list.
      mOnInputTipCompleteLisener.onInputSuccess(positons);
    }
  }

  public interface OnInputTipCompleteLisener {

    public void onInputSuccess(ArrayList<AddressListBean> tips);
  }


}
