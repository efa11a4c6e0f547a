/*
 * Binds a list to RecyclerView rows. onCreateViewHolder inflates the subclass's layout for the
 * view type into a caching ViewHolder. onBindViewHolder hands the item at that position to
 * bindData and sets a row click listener. A null list counts as empty.
 */
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.events.OnItemClickListeners;

import java.util.List;

/**
 * RecyclerView adapter over a list: rows come from getItemLayout, are filled by bindData, and a
 * tap on a row reaches the OnItemClickListeners.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List mDatas;
    private OnItemClickListeners mItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List datas, OnItemClickListeners itemClickListener) {
        mContext = context;
        mDatas = datas;
        mItemClickListener = itemClickListener;
    }

    /**
     * Does not notify the RecyclerView; the caller must call a notify method after replacing the
     * list.
     */
    public void setDatas(List datas) {
        mDatas = datas;
    }

    protected abstract int getItemLayout(int viewType);

    protected abstract void bindData(ViewHolder holder, int position, Object item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, getItemLayout(viewType), parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindData(holder, position, mDatas.get(position));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than taken from the bound position. After inserts or
                // removals without a rebind, the holder's position has moved, and NO_POSITION
                // means the row is being removed, so such a tap is ignored.
                int pos = holder.getAdapterPosition();
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(holder, mDatas.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
