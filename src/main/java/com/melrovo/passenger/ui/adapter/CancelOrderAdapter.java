/*
 * Lists cancellation reasons from SystemDictInfoBean items and marks chosen ones by putting the
 * iv_right image in its selected state. Selection lives in each bean's isSelected flag; the
 * adapter only shows these flags, and clear resets them all. Taps go to the listener with the
 * holder, the bean and its position, and the listener decides what to change.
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
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.events.OnItemClickListeners;

import java.util.List;

public class CancelOrderAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<SystemDictInfoBean> mList;
    private OnItemClickListeners onItemClickListeners;
    /**
     * Holds only the bean of the most recent bind; the click handler reads mList by position
     * instead.
     */
    private SystemDictInfoBean mBean;
    private Context mContext;
    public CancelOrderAdapter(List<SystemDictInfoBean> mList, OnItemClickListeners onItemClickListeners, Context mContext) {
        this.mList = mList;
        this.onItemClickListeners = onItemClickListeners;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_cancel_reason, parent);
    }

    /**
     * Resets every bean's flag without notifying the adapter, so the caller must call a notify
     * method afterwards for the marks to disappear on screen. An empty list leaves nothing to
     * reset.
     */
    public void clear(){
        for(int i=0;i<mList.size();i++){
            mList.get(i).isSelected=false;
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView reason=holder.getView(R.id.tv_reason);
        final ImageView right=holder.getView(R.id.iv_right);
        if (mBean.getLabel()!=null){
            reason.setText(mBean.getLabel());
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });

        // Both branches set the state explicitly because a recycled view may still carry the mark
        // from the row it showed before.
        if(mBean.isSelected()){
            right.setSelected(true);
        }else if(!mBean.isSelected()){
            right.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
