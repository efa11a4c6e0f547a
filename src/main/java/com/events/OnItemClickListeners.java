package com.events;

import com.base.ViewHolder;

/**
 * Row tap of the library's RecyclerView adapters: the row's holder, its item and its position.
 */
public interface OnItemClickListeners {
    /**
     * The position is taken at tap time; data is the item at that position.
     */
    void onItemClick(ViewHolder viewHolder, Object data, int position);
}
