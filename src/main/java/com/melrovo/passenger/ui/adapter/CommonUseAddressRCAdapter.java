/*
 * Lists saved start and end address pairs in a RecyclerView whose rows can be swiped to reveal a
 * menu. SwipeMenuAdapter splits row creation in two: onCreateContentView inflates the row content,
 * and onCompatCreateViewHolder wraps the view passed back to it in a ViewHolder. delete removes an
 * entry and refreshes the list. A tap on a row sends the holder, the bean and its position to the
 * listener.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ResourceUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class CommonUseAddressRCAdapter extends SwipeMenuAdapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners mOnItemClickListeners;
    private List<AddCommonAddressBean> mList;
    private AddCommonAddressBean mBean;

    public CommonUseAddressRCAdapter(Context mContext, OnItemClickListeners mOnItemClickListeners, List<AddCommonAddressBean> mList) {
        this.mContext = mContext;
        this.mOnItemClickListeners = mOnItemClickListeners;
        this.mList = mList;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // 这里返回RecyclerView的item的布局。
        return ResourceUtil.inflate(mContext, R.layout.item_common_address_use_rc, parent);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return ViewHolder.create(realContentView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView startPoint = holder.getView(R.id.tv_start_point);
        TextView endPoint = holder.getView(R.id.tv_end_point);
        // Each title is shown only when the matching address is non-null; a null address leaves
        // that text view unchanged.
        if (mBean.getStartAddr() != null) {
            startPoint.setText(mBean.getStartTitle());
        }
        if (mBean.getEndAddr() != null) {
            endPoint.setText(mBean.getEndTitle());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void delete(int position) {
        mList.remove(position);
        // A full refresh rebinds every row, so click handlers again capture positions that match
        // the shortened list; position must be in range or remove throws
        // IndexOutOfBoundsException.
        notifyDataSetChanged();
    }
}
