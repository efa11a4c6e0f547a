package com.mugen.attachers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mugen.MugenCallbacks;

/**
 * Stand-in for the load-more library's attacher: after start(), calls onLoadMore when the last
 * item comes into view of a list that has been scrolled, unless load-more is disabled or the
 * callbacks say a load is running or everything is loaded. It fires once per arrival at the end:
 * again only after the last item has left the view and come back, or items were added after it.
 */
public class BaseAttacher {

    private final RecyclerView recyclerView;
    private final MugenCallbacks callbacks;
    private boolean loadMoreEnabled = true;
    /** Position of the last item while it is in view, else -1. */
    private int shownEnd = -1;

    public BaseAttacher(RecyclerView recyclerView, MugenCallbacks callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
    }

    public BaseAttacher start() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int end = endInView();
                if (end != -1 && end != shownEnd && loadMoreEnabled
                        && !callbacks.isLoading() && !callbacks.hasLoadedAllItems()) {
                    callbacks.onLoadMore();
                }
                shownEnd = end;
            }
        });
        return this;
    }

    public BaseAttacher setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** The last item's position if it is in view of a list scrolled off its top, else -1. */
    private int endInView() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return -1;
        }
        int last = layoutManager.getItemCount() - 1;
        boolean shown = last >= 0 && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == last
                && recyclerView.canScrollVertically(-1);
        return shown ? last : -1;
    }
}
