/*
 * Gives the map one custom info window, built on the first getInfoWindow call and reused for every
 * marker after that. setTitle and setAddress keep the text in fields, so it survives until the
 * view exists, and write it to the TextViews once they do. getInfoWindow always returns a view, so
 * the map uses it for the whole bubble and getInfoContents returns null.
 */
package com.melrovo.passenger.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.melrovo.passenger.map.OnClickInfoWindowLisener;

/**
 * The bubble over the start pin: a white rounded box with the start title and its street. It is
 * built once; setTitle and setAddress update it in place. A tap on it goes to the listener.
 */
public class InfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context mContext;
    /**
     * Starts as the context's metrics. setDisplayMetrics may replace it, but only before the view
     * is built, because the widths and dp sizes are fixed in createView.
     */
    private DisplayMetrics mDm;
    private OnClickInfoWindowLisener mOnClickInfoWindowLisener;
    private View mInfoWindow;
    private TextView mTvTitle;
    private TextView mTvAddress;
    private String mTitle;
    private String mAddress;

    public InfoWindowAdapter(Context context) {
        mContext = context;
        mDm = context.getResources().getDisplayMetrics();
    }

    public void setOnClickInfoWindowLisener(OnClickInfoWindowLisener onClickInfoWindowLisener) {
        mOnClickInfoWindowLisener = onClickInfoWindowLisener;
    }

    /**
     * The screen metrics the bubble is sized by (it is at most two thirds of the screen wide).
     */
    public void setDisplayMetrics(DisplayMetrics dm) {
        mDm = dm;
    }

    public void setTitle(String title) {
        mTitle = title;
        // Before the first getInfoWindow call the TextViews do not exist yet, so the value waits
        // in mTitle.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setAddress(String address) {
        mAddress = address;
        if (mTvAddress != null) {
            mTvAddress.setText(address);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (mInfoWindow == null) {
            mInfoWindow = createView();
        }
        // Re-applied on every call, so text set before the view existed is shown too.
        mTvTitle.setText(mTitle);
        mTvAddress.setText(mAddress);
        return mInfoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private View createView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // On a density of 2.0, dp turns 12 into 24 px and 8 into 16 px.
        layout.setPadding(dp(12), dp(8), dp(12), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        layout.setBackgroundDrawable(background);

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setSingleLine(true);
        // On a 1080 px wide screen this caps each line at 720 px. Single-line text longer than
        // that does not wrap.
        mTvTitle.setMaxWidth(mDm.widthPixels * 2 / 3);
        layout.addView(mTvTitle);

        mTvAddress = new TextView(mContext);
        mTvAddress.setTextColor(Color.parseColor("#8A8A8A"));
        mTvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvAddress.setSingleLine(true);
        mTvAddress.setMaxWidth(mDm.widthPixels * 2 / 3);
        layout.addView(mTvAddress);

        // The tap handler covers the whole box. The listener is read at click time, so it may be
        // set after the view is built; while it is null, taps are ignored.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickInfoWindowLisener != null) {
                    mOnClickInfoWindowLisener.onClickMarkerInfoWindow();
                }
            }
        });
        return layout;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6 dp at density
        // 1.75 is 10.5, plus 0.5 gives 11.
        return (int) (value * mDm.density + 0.5f);
    }
}
