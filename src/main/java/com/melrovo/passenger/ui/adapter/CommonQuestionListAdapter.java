/*
 * Lists CommonQuestionListBean titles in item_common_question_list rows. A tap on a row sends the
 * holder, the bean and its position to the listener given at construction.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.CommonQuestionListBean;
import com.events.OnItemClickListeners;

import java.util.List;

public class CommonQuestionListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<CommonQuestionListBean> mList;
    /**
     * Holds only the bean of the most recent bind; the click handler reads mList instead.
     */
    private CommonQuestionListBean mBean;

    public CommonQuestionListAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<CommonQuestionListBean> mList) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_common_question_list, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView question = (TextView) holder.getView(R.id.tv_question);
        // A null title leaves the view's text as it is rather than writing null into it.
        if (mBean.getTitle() != null) {
            question.setText(mBean.getTitle());
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mList is read when the tap happens, using the position captured at bind time, so
                // changes to the list must be followed by a notify call to keep them in step.
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
