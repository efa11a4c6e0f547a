package com.yanzhenjie.recyclerview.swipe;

/** Stand-in for the swipe-menu library's handle on one row whose menu can be closed. */
public interface Closeable {

    void smoothCloseMenu();
}
