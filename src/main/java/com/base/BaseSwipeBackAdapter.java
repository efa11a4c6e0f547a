package com.base;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

/**
 * Adapter type for lists whose rows carry a swipe menu.
 */
public abstract class BaseSwipeBackAdapter extends SwipeMenuAdapter<ViewHolder> {
}
