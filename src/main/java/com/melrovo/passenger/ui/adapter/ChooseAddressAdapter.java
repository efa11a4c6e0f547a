/*
 * Shows AddressListBean search results in item_address_list_rc rows, each with two text views. A
 * tap on a row sends the holder, the bean and its position to the listener given at construction.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.events.OnItemClickListeners;

import java.util.List;

/**
 * 搜索地址适配器
 */

public class ChooseAddressAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<AddressListBean> mList;
    /**
     * Holds only the bean of the most recent bind; click handling reads mList by position instead
     * of this field.
     */
    private AddressListBean mBean;

    public ChooseAddressAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<AddressListBean> mList) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_address_list_rc, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        TextView tv_street = (TextView) holder.getView(R.id.tv_street);
        // Both text views are filled from getAddress, and neither is written when it is null.
        if (mBean.getAddress() != null) {
            tv_address.setText(mBean.getAddress());
        }
        if (mBean.getAddress() != null) {
            tv_street.setText(mBean.getAddress());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound, so inserting or removing items
                // without a notify makes a tap report whatever bean now sits at that index.
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
