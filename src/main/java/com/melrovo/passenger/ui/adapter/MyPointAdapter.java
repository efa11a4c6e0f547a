/*
 * Binds point-history entries into rows that show a note, a time and a signed, colored point
 * amount.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.IntegralListBean;
import com.events.OnItemClickListeners;

import java.util.List;

public class MyPointAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<IntegralListBean.CostListBean> mList;
    private IntegralListBean.CostListBean mBean;
    private OnItemClickListeners onItemClickListeners;

    public MyPointAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<IntegralListBean.CostListBean> mList) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_point_recyclerview, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tvPointTitle = (TextView) holder.getView(R.id.tv_point_title);
        TextView tvPointCost = (TextView) holder.getView(R.id.tv_point_cost);
        TextView tvPointTime = (TextView) holder.getView(R.id.tv_point_time);

        // mBean holds only the entry being bound now and is replaced on the next bind.
        mBean = mList.get(position);
        // A null note or time becomes an empty string, so a recycled row does not keep the
        // previous entry's text.
        if (mBean.getNote() != null) {
            tvPointTitle.setText(mBean.getNote());
        } else {
            tvPointTitle.setText("");
        }
        if (mBean.getCreateTime() != null) {
            tvPointTime.setText(mBean.getCreateTime());
        } else {
            tvPointTime.setText("");
        }

        // Type 1 shows the cost with a plus sign in green (RGB 25, 181, 128), and any other type
        // shows it with a minus sign in red-orange (RGB 254, 98, 70). For example, a cost of 30
        // reads "+30" for type 1 and "-30" for type 2. The color is set in both branches, so a
        // recycled row never keeps the other sign's color.
        if (mBean.getType() == 1) {
            tvPointCost.setText("+" + mBean.getCost());
            tvPointCost.setTextColor(Color.argb(255, 25, 181, 128));

        } else {
            tvPointCost.setTextColor(Color.argb(255, 254, 98, 70));
            tvPointCost.setText("-" + mBean.getCost());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
