package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the swipe-menu library's adapter: subclasses make the content view and the holder;
 * inside a SwipeMenuRecyclerView with a menu creator, the content view is first put in a row with
 * the menu, and the holder is made on that row.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            SwipeMenuCreator creator = recyclerView.getSwipeMenuCreator();
            if (creator != null) {
                SwipeMenu leftMenu = new SwipeMenu(parent.getContext());
                SwipeMenu rightMenu = new SwipeMenu(parent.getContext());
                creator.onCreateMenu(leftMenu, rightMenu, viewType);
                // Left-menu items are dropped in this stub, unlike the library, which also shows a
                // left-hand menu on the row.
                if (!rightMenu.getMenuItems().isEmpty()) {
                    return onCompatCreateViewHolder(new SwipeMenuLayout(recyclerView, contentView, rightMenu), viewType);
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }

    /** A row bound to new data starts with its menu closed. */
    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).smoothCloseMenu();
        }
        super.onBindViewHolder(holder, position, payloads);
    }
}
