/*
 * Binds MyDriverBean entries into driver rows showing name, city, service count, car, status,
 * photo and a star rating, with two click paths. Taps on the choose icon go to the
 * OnItemClickListeners given to the four-argument constructor. Taps on the call icon come back to
 * this adapter's own onClick, which forwards them to the MyOnClickListener set through
 * setMyOnClickListener. The isShow flag, fixed at construction, switches every row between showing
 * the service status and showing the choose icon.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.api.MyOnClickListener;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.ui.widgets.StarView;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ImageUtils;

import java.util.List;

public class MyDriverRCAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<MyDriverBean> mList;
    private MyDriverBean mBean;
    private MyOnClickListener myOnClickListener;
    /**
     * True hides the status text and shows the choose icon; false does the reverse.
     */
    private boolean isShow;
    private List<String> mDatas;
    private OnItemClickListeners itemClickListeners;

    /**
     * This constructor leaves itemClickListeners unset; the four-argument one supplies it.
     */
    public MyDriverRCAdapter(Context mContext, List<MyDriverBean> mList, boolean isShow) {
        this.mContext = mContext;
        this.mList = mList;
        this.isShow = isShow;
    }

    public MyDriverRCAdapter(Context mContext, List<MyDriverBean> mList, OnItemClickListeners itemClickListeners, boolean isShow) {
        this.mContext = mContext;
        this.mList = mList;
        this.itemClickListeners = itemClickListeners;
        this.isShow = isShow;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_my_driver_rc, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        if (mBean != null) {
            TextView tvName = (TextView) holder.getView(R.id.tv_my_driver_name);
            TextView tvServiceStatus = (TextView) holder.getView(R.id.tv_my_driver_status);
            TextView tvServiceNum = (TextView) holder.getView(R.id.tv_driver_service_num);
            TextView tvAddress = (TextView) holder.getView(R.id.tv_driver_address);
            TextView tvCar = (TextView) holder.getView(R.id.tv_driver_car);
            ImageView ivHead = (ImageView) holder.getView(R.id.iv_my_driver_header);
            ImageView iv_my_driver_call = (ImageView) holder.getView(R.id.iv_my_driver_call);
            ImageView ivChooseDriver = (ImageView) holder.getView(R.id.iv_choose_driver);
            StarView mStarView = (StarView) holder.getView(R.id.star_view);

            // Each text field is set to an empty string when its value is null, so a recycled row
            // does not keep text from the driver it showed before.
            if (mBean.getTrueName() != null) {
                tvName.setText(mBean.getTrueName());
            } else {
                tvName.setText("");
            }
            if (mBean.getCityName() != null) {
                tvAddress.setText(mBean.getCityName());
            } else {
                tvAddress.setText("");
            }
            if (mBean.getServerCnt() != null) {
                tvServiceNum.setText(mBean.getServerCnt());
            } else {
                tvServiceNum.setText("");
            }

            if (mBean.getAutoNum() != null) {
                tvCar.setText(mBean.getAutoNum());
            } else {
                tvCar.setText("");
            }
            if (mBean.getStatusDesc() != null) {
                tvServiceStatus.setText(mBean.getStatusDesc());
            } else {
                tvServiceStatus.setText("");
            }
            if (isShow) {
                tvServiceStatus.setVisibility(View.GONE);
                ivChooseDriver.setVisibility(View.VISIBLE);
            } else {
                tvServiceStatus.setVisibility(View.VISIBLE);
                ivChooseDriver.setVisibility(View.GONE);
            }
            // Without a photo, the row shows the default circle image.
            if (mBean.getPhoto() != null) {
                ImageUtils.displayByRadius(ivHead, mBean.getPhoto(), false);
            } else {
                ivHead.setImageResource(R.mipmap.default_circle);
            }

            ivChooseDriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListeners.onItemClick(holder, mList.get(position), position);
                }
            });
            mStarView.setCanSelected(false);
            // The star level is a numeric string parsed as a double and truncated toward zero, so
            // "4.8" gives level 4.
            mStarView.setLevel((int) Double.parseDouble(mBean.getStarLevel()));
            // Every row shares this adapter as its call listener, so the tag on each call icon
            // carries that row's phone number for onClick to use.
            iv_my_driver_call.setOnClickListener(this);
            iv_my_driver_call.setTag(mBean.getTelephone().toString());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Forwards a call-icon tap with code 0, the tapped view and its tag as a string, which is the
     * phone number stored during binding.
     */
    @Override
    public void onClick(View v) {
        myOnClickListener.MyOnClick(0, v, String.valueOf(v.getTag()));
    }
}
