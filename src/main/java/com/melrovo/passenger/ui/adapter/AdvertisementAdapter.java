/*
 * Shows a RecyclerView of images, one for each string in the supplied list, with each string
 * handed to ImageLoader to fill the iv view of imageview_layout. Tapping a row passes its holder,
 * the string at that index and the index to the click listener given at construction.
 */
package com.melrovo.passenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ImageLoader;

import java.util.List;

public class AdvertisementAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<String> mList;

    public AdvertisementAdapter(Context mContext, OnItemClickListeners onItemClickListeners, List<String> mList) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.imageview_layout, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageView imageView = holder.getView(R.id.iv);
        ImageLoader.load(mContext, mList.get(position), imageView);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mList is read when the tap happens, using the position captured at bind time, so
                // any change to the list must be followed by a notify call to keep the two in
                // step.
                onItemClickListeners.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
