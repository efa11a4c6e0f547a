package com.yanzhenjie.recyclerview.swipe;

/** Stand-in for the swipe-menu library's menu builder, asked once per new row of a view type. */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
