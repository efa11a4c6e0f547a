/*
 * Gives the map a single TextView as the whole info window. It is built on the first getInfoWindow
 * call and returned for every marker after that. Its text is fixed, so it is never updated.
 */
package com.melrovo.passenger.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * The bubble shown while the order waits: a white rounded box saying a driver is being looked
 * for.
 */
public class InfoWindowAdapterGif implements AMap.InfoWindowAdapter {

    private Context mContext;
    private View mInfoWindow;

    public InfoWindowAdapterGif(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (mInfoWindow == null) {
            // Density is read only here, because the padding and corner radius are fixed when the
            // view is built.
            float density = mContext.getResources().getDisplayMetrics().density;
            TextView textView = new TextView(mContext);
            textView.setText("正在为您寻找司机");
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 10 dp rounded to pixels, for example 30 px at density 3.0. The vertical padding is
            // half of that, 15 px.
            int padding = (int) (10 * density + 0.5f);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(6 * density);
            textView.setBackgroundDrawable(background);
            mInfoWindow = textView;
        }
        return mInfoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null because getInfoWindow already supplies the whole bubble.
        return null;
    }
}
