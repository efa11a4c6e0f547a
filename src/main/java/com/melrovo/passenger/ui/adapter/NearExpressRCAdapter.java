/*
 * Shows nearby couriers from a list of ExpressServiceBean, each row with a photo, company and
 * distance, name and phone, and a call icon. Tapping the call icon sends that row's bean and
 * position to an OnItemClickListeners callback. The adapter works directly on the list passed to
 * its constructor, so add changes the caller's list too.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.ExpressServiceBean;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NearExpressRCAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Backing list for every row; getItemCount and onBindViewHolder read it by position.
     */
    private List<ExpressServiceBean> mDatas;
    private List<ExpressServiceBean> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private ExpressServiceBean bean;

    public NearExpressRCAdapter(List<ExpressServiceBean> Datas, Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mDatas = Datas;
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_main_express_recyclerview, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bean = mDatas.get(position);
        Log.e("TAG", "photo :" + bean.toString());
        TextView tvNameAndTel = (TextView) holder.getView(R.id.tv_express_name_and_tel);
        TextView tvCompanyAndDistance = (TextView) holder.getView(R.id.tv_express_company_and_distance);
        ImageView ivExpressHeader = (ImageView) holder.getView(R.id.iv_express_header);
        ImageView ivExpressItemCall = (ImageView) holder.getView(R.id.iv_express_item_call);

        // A null photo, or one that is blank after trimming, shows the default circle image;
        // otherwise the photo is loaded as a circle.
        if (bean.getPhoto() == null || "".equals(bean.getPhoto().toString().trim())) {
            ivExpressHeader.setImageResource(R.mipmap.default_circle);
        } else {
            ImageLoader.loadCircle(mContext, bean.getPhoto(), ivExpressHeader);
        }

        // The distance is printed with "km" appended, so company "X" with distance 1.5 reads "X
        // 1.5km".
        tvCompanyAndDistance.setText(bean.getExpressName() + " " + bean.getDistance() + "km");
        tvNameAndTel.setText(bean.getCourierName() + " " + bean.getTelephone());
        ivExpressItemCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, mDatas.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Appends to the backing list without notifying the RecyclerView, so the caller must call a
     * notify method afterwards for the row to appear.
     */
    public void add(ExpressServiceBean bean) {
        mDatas.add(bean);
    }
}
