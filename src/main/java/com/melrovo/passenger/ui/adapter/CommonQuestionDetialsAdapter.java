/*
 * Shows a plain list of question strings in item_common_question_list rows, one string per row, as
 * given.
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
import com.events.OnItemClickListeners;

import java.util.List;

public class CommonQuestionDetialsAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<String> mList;

    public CommonQuestionDetialsAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<String> mList) {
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
        TextView question = holder.getView(R.id.tv_question);
        final ImageView right = holder.getView(R.id.iv_right);
        question.setText(mList.get(position));
        // INVISIBLE hides the right-hand arrow but keeps its space in the layout, so the text has
        // the same width as in a row where the arrow is shown.
        right.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
