/*
 * Binds a list of MessageBean into RecyclerView rows in one of two layouts chosen by the
 * constructor's type, and reports row taps to an OnItemClickListeners callback. The same type
 * value picks the layout in onCreateViewHolder and the views filled in onBindViewHolder. Both must
 * agree, or the getView lookups will not find their ids.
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
import com.melrovo.passenger.model.bean.MessageBean;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ImageLoader;

import java.util.List;

public class MessageRcAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<MessageBean> mList;
    private Context mContext;
    private MessageBean mBean;
    private OnItemClickListeners onItemClickListeners;
    /**
     * Value 2 selects the activity-message layout and fields; any other value selects the
     * system-message layout.
     */
    private int type;

    public MessageRcAdapter(int type, Context mContext, OnItemClickListeners onItemClickListeners, List<MessageBean> mList) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return type == 2 ? ViewHolder.create(mContext, R.layout.item_activity_message_rc, parent) : ViewHolder.create(mContext, R.layout.item_system_message_rc, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mBean is overwritten on every bind, so it holds only the row being bound now; the click
        // handler reads from mList by position instead.
        mBean = mList.get(position);
        if (type == 2) {
            TextView tvACTitle = (TextView) holder.getView(R.id.tv_ac_title);
            TextView tvACContent = (TextView) holder.getView(R.id.tv_ac_content);
            ImageView iv = (ImageView) holder.getView(R.id.iv_ac);

            if (mBean.getTitle() != null) {
                tvACTitle.setText(mBean.getTitle());
            }
            if (mBean.getEventDesc() != null) {
                tvACContent.setText(mBean.getEventDesc());
            }
            // A null or empty cover URL skips the image load.
            if (mBean.getCoverImg() != null && !mBean.getCoverImg().equals("")) {
                ImageLoader.load(mContext, mBean.getCoverImg(), iv);
            }

        } else {
            TextView tvSYSContent = (TextView) holder.getView(R.id.tv_sys_content);
            TextView tvSYSTime = (TextView) holder.getView(R.id.tv_sys_time);
            if (mBean.getTitle() != null) {
                tvSYSContent.setText(mBean.getTitle());
            }
            if (mBean.getCreateDate() != null) {
                tvSYSTime.setText(mBean.getCreateDate());
            }
        }
        // A new listener is attached on each bind, replacing the one left from the row's previous
        // item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
