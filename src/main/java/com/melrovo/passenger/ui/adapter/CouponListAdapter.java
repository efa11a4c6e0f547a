/*
 * Lists coupons as CouponListBean rows showing amount, threshold, a built name, validity and
 * title, and sends row taps to the listener. add appends more items to the same list that the
 * adapter binds from.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.CouponListBean;
import com.events.OnItemClickListeners;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<CouponListBean> mList;
    private CouponListBean mBean;

    public CouponListAdapter(Context mContext, List<CouponListBean> mList, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_coupon_list_recyclerview, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView reduceMoney = (TextView) holder.getView(R.id.tv_coupon_reduce_money);
        TextView rules = (TextView) holder.getView(R.id.tv_coupon_rules);
        TextView name = (TextView) holder.getView(R.id.tv_coupon_name);
        TextView time = (TextView) holder.getView(R.id.tv_coupon_use_time);
        TextView carType = (TextView) holder.getView(R.id.tv_coupon_carType);
        // A null element leaves all five text views untouched.
        if (mBean != null) {
            // Concatenating with "" makes a String, so setText never takes a numeric value as a
            // resource id.
            reduceMoney.setText(mBean.getAmount() + "");
            // The name drops "专用" from the title and appends the threshold and amount: a title
            // "X专用" with conAmt 50 and amount 10 gives "X满50减10券".
            name.setText(mBean.getTitle().replace("专用", "") + "满" + mBean.getConAmt()  + "减"+mBean.getAmount()+"券");
            rules.setText(mBean.getConAmt() + "");
            time.setText(mBean.getValidity());
            carType.setText(mBean.getTitle());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends without notifying, so the caller must call a notify method before the new coupons
     * appear.
     */
    public void add(List<CouponListBean> list) {
        mList.addAll(list);
    }
}
