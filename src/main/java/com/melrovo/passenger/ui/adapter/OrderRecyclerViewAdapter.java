/*
 * Binds OrderListBean entries into order rows showing the amount, a type badge, time, status,
 * pick-up and drop-off addresses, and an action button that depends on the status. Taps on the
 * checkout text and on the action button both go to the OnClickListener set through
 * setOnClickListener. A tap anywhere else on the row goes to the OnItemClickListeners given to the
 * constructor.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.OrderListBean;
import com.events.OnItemClickListeners;

import java.text.DecimalFormat;
import java.util.List;

public class OrderRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<OrderListBean> mList;
    private Context mContext;

    private OnItemClickListeners onItemClickListeners;
    private OrderListBean orderListBean;
    /**
     * Formats with at least one integer digit and exactly two decimals, so 3.5 becomes "3.50" and
     * 0.05 stays "0.05".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Set after construction through setOnClickListener, and called by both the checkout text and
     * the action button.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the row position and the tapped view, so one callback can tell the checkout text
     * from the action button by the view.
     */
    public interface OnClickListener {
        void onClickTO(int positon, View view);
    }

    public OrderRecyclerViewAdapter(List<OrderListBean> orderBean, Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mList = orderBean;
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return ViewHolder.create(mContext, R.layout.item_my_order_rc, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        orderListBean = mList.get(position);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
        TextView tvOrderType = (TextView) holder.getView(R.id.tv_order_type);
        TextView tvOrderTime = (TextView) holder.getView(R.id.tv_order_time);
        TextView tvOrderStatus = (TextView) holder.getView(R.id.tv_order_status);
        TextView tvOrderUpAddress = (TextView) holder.getView(R.id.tv_order_up_address);
        TextView tvOrderDownAddress = (TextView) holder.getView(R.id.tv_order_down_address);
        TextView tvCheckoutStatus = (TextView) holder.getView(R.id.tv_checkout_status);
        TextView tvOrderStatusType = (TextView) holder.getView(R.id.tv_order_status_type);

        // Visibility is reset first because a recycled row may have been hidden by a previous
        // order's status.
        tvOrderStatusType.setVisibility(View.VISIBLE);
        //当订单状态为5时，展示去支付按钮
        if (orderListBean.getStatus().equals("5")) {
            tvOrderStatusType.setText("去支付");
        } else if (orderListBean.getStatus().equals("99")) {
            tvOrderStatusType.setVisibility(View.GONE);
        } else if (orderListBean.getStatus().equals("6")) {
            //当订单状态为6时，展示去评价按钮
            tvOrderStatusType.setText("去评价");
        } else if (orderListBean.getStatus().equals("7")) {
            tvOrderStatusType.setVisibility(View.GONE);
        } else if (orderListBean.getStatus().equals("2")) {
            tvOrderStatusType.setText("取消订单");
        } else if (orderListBean.getStatus().equals("1")) {
            tvOrderStatusType.setText("取消订单");
        } else {
            tvOrderStatusType.setVisibility(View.GONE);
        }

        // Order types "1" and "2" each get their own badge background; any other type gets the
        // generic badge.
        if (orderListBean.getOrderType().equals("1")) {
            tvOrderType.setBackgroundResource(R.mipmap.order_jishi);
        } else if (orderListBean.getOrderType().equals("2")) {
            tvOrderType.setBackgroundResource(R.mipmap.order_yuyue);
        } else {
            tvOrderType.setBackgroundResource(R.mipmap.order_else);
        }

        // The amount is an integer string in hundredths, divided by 100.0 before formatting, so
        // "1250" shows "12.50" and "7" shows "0.07".
        tvAmount.setText(df.format(Integer.parseInt(orderListBean.getAmount()) / 100.0));
        tvOrderType.setText(orderListBean.getOrderTypeDesc());
        tvOrderTime.setText(orderListBean.getCreateTime());
        tvOrderStatus.setText(orderListBean.getStatusDesc());
        tvOrderUpAddress.setText(orderListBean.getStartTitle());
        tvOrderDownAddress.setText(orderListBean.getEndTitle());

        tvCheckoutStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClickTO(position, view);
            }
        });

        tvOrderStatusType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClickTO(position, view);
            }
        });

        // The row tap passes null instead of the bean, so the listener must look the order up by
        // position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
