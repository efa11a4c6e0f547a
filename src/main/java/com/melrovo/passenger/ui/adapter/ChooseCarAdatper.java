/*
 * Lists car types by getAotoTypeName and gives one row's text a different colour to mark it. Taps
 * only report the holder, the bean and its position to the listener. The caller moves the mark
 * with setTagPosition, which onBindViewHolder reads.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.events.OnItemClickListeners;

import java.util.List;

public class ChooseCarAdatper extends RecyclerView.Adapter<ViewHolder> {
    private List<CarTypeBean> mList;
    /**
     * Holds only the bean of the most recent bind; the click handler reads mList by position.
     */
    private CarTypeBean mBean;
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    /**
     * -1 matches no adapter position, so until setTagPosition is called every row uses the
     * unmarked colour.
     */
    private int tagPosition = - 1;


    public ChooseCarAdatper(List<CarTypeBean> mList, Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mList = mList;
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_main_recyclerview, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView tv = holder.getView(R.id.tv_main_recyclerview);
        tv.setText(mBean.getAotoTypeName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
        // Both colours are set on each bind because a recycled view may still hold the colour of
        // the row it showed before.
        if (tagPosition == position) {
            tv.setTextColor(Color.argb(0xFF, 0xFE, 0x62, 0x46));
        } else {
            tv.setTextColor(Color.argb(0xFF, 0x8A, 0x8A, 0x8A));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();

    }

    /**
     * Sets the highlighted row. The caller must notify the adapter to repaint.
     */
    public void setTagPosition(int position) {
        tagPosition = position;
    }
}
