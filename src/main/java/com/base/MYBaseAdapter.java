/*
 * Base ListView adapter whose items come from a list given to setData. A null list counts as zero
 * rows, and an item's id is its position.
 */
package com.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list set with setData; subclasses write getView.
 */
public abstract class MYBaseAdapter extends BaseAdapter {

    protected Context context;
    protected List data;

    public MYBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws the rows. The list is held, not copied, so later changes to it
     * need another setData or notifyDataSetChanged.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected View $(View parent, int id) {
        return parent.findViewById(id);
    }
}
