/*
 * Binds SystemDictInfoBean labels into the title and content text views of item_base_service_rc
 * rows. In base-service mode each label is split into a title part and a content part. Otherwise
 * only the full label shows and the content view is hidden. Row taps send the holder, the bean and
 * its position to the listener given at construction.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.events.OnItemClickListeners;

import java.util.List;

public class BaseServiceAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Chooses between split-label mode and title-only mode; the constructor always overwrites this
     * default of true.
     */
    private boolean isBaseService = true;
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<SystemDictInfoBean> mList;
    /**
     * Scratch reference to the bean being bound, replaced on each onBindViewHolder call; the click
     * handler reads mList again rather than this field, which by then points at whichever row was
     * bound last.
     */
    private SystemDictInfoBean mbean;

    public BaseServiceAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<SystemDictInfoBean> mList,boolean isBaseService) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
        this.isBaseService=isBaseService;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_base_service_rc, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mbean = mList.get(position);
        TextView title = holder.getView(R.id.tv_title);
        TextView content = holder.getView(R.id.tv_content);

        String label = mbean.getLabel();

        if (label != null) {
            title.setText(mbean.getLabel());
        } else {
            // A null label clears the title so a recycled row does not keep the text of the bean
            // it showed before.
            title.setText("");
        }
        // Only the last "/" splits the label. For "A/B/C" the title is "A/B" and the content is
        // "C". Labels with no "/" keep the full label as the title and an empty content.
        if (isBaseService) {

            if (label != null && label.lastIndexOf("/") != -1) {
                String tvTitle = label.substring(0, label.lastIndexOf("/"));
                String tvContent = label.substring(label.lastIndexOf("/") + 1, label.length());
                title.setText(tvTitle);
                content.setText(tvContent);
            } else {
                content.setText("");
            }
        }else{
            // In title-only mode the content view is removed from layout, so the title has the row
            // to itself.
            content.setVisibility(View.GONE);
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
}
