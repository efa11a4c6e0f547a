/*
 * Builds every row's swipe menu: one red item with white text on the right side. The left menu
 * stays empty, and viewType is ignored, so all rows get the same menu.
 */
package com.base;

import android.content.Context;
import android.graphics.Color;

import com.github.cytetec.library.utils.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * Gives each row one item on its right side: delete (menu position 0).
 */
public class BaseSwipeMenuCreator implements SwipeMenuCreator {

    private final Context mContext;

    public BaseSwipeMenuCreator(Context context) {
        mContext = context;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // The width is 80dp in pixels: at a density of 2, 80 * 2 + 0.5 = 160.5, which is cast to
        // 160 px. The height fills the row.
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackgroundColor(Color.RED)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(DensityUtils.dip2px(mContext, 80))
                .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteItem);
    }
}
