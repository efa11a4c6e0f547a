/*
 * Lists AreaDetialsBean areas by name, with a letter header over the first row of each group. The
 * letter is the upper-cased first character of the pinyin of getFirstCode's first character. A
 * header shows when that letter differs from the previous row's, so the list must already be
 * ordered by letter for each letter to head just one group.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.AreaDetialsBean;
import com.events.OnItemClickListeners;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.List;

public class ChooseAreaAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<AreaDetialsBean> mList;
    private AreaDetialsBean mBean;

    public ChooseAreaAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<AreaDetialsBean> mList) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_area_list_rc, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBean = mList.get(position);
        TextView tv_char = holder.getView(R.id.tv_char);
        TextView tv_area = holder.getView(R.id.tv_area);
        // The first row has nothing above it to compare with, so it always shows its header;
        // VISIBLE is set explicitly because a recycled view may have had the header hidden.
        if (position == 0) {
            tv_char.setVisibility(View.VISIBLE);
            tv_char.setText("" +  Pinyin.toPinyin(mBean.getFirstCode().charAt(0)).toUpperCase().charAt(0));
            tv_area.setText(mBean.getName());
        } else {
            tv_area.setText(mBean.getName());
            // Example: if the row above yields "B" and this row yields "C", the header shows "C",
            // while a second "B" row in a row hides its header. getFirstCode must be non-empty for
            // this bean and the one before, or charAt(0) throws.
            String local = "" +  Pinyin.toPinyin(mBean.getFirstCode().charAt(0)).toUpperCase().charAt(0);
            String last = "" +  Pinyin.toPinyin(mList.get(position - 1).getFirstCode().charAt(0)).toUpperCase().charAt(0);
            // 首字母与上一项不同时显示字母分组标题
            if (!(local.equalsIgnoreCase(last))) {
                tv_char.setVisibility(View.VISIBLE);
                tv_char.setText("" +  Pinyin.toPinyin(mBean.getFirstCode().charAt(0)).toUpperCase().charAt(0));
            } else {
                tv_char.setVisibility(View.GONE);
            }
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
