package com.mugen;

/** Stand-in for the load-more library's callbacks. */
public interface MugenCallbacks {

    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();
}
