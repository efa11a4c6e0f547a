/*
 * Abstract RecyclerView adapter over ViewHolder rows that only stores an item click listener and a
 * context for subclasses. Creating, binding and counting rows is left to the subclasses.
 */
package com.melrovo.passenger.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;

/**
 * RecyclerView 适配器基类
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected OnItemClickListeners mOnItemClickListeners;
    protected Context mContext;

    public BaseRecyclerAdapter(OnItemClickListeners onItemClickListeners,Context context) {
        mOnItemClickListeners = onItemClickListeners;
        mContext = context;
    }

}
