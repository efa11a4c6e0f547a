package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for the swipe-menu library's menu tap listener; direction is
 * {@link SwipeMenuRecyclerView#RIGHT_DIRECTION} for the right-hand menu.
 */
public interface OnSwipeMenuItemClickListener {

    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
