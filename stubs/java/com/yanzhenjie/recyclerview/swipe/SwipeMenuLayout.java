package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the swipe-menu library's row layout: the content view, then the right-hand menu
 * items beside it, hidden until the menu is opened.
 */
class SwipeMenuLayout extends LinearLayout implements Closeable {

    private final LinearLayout menuView;

    SwipeMenuLayout(final SwipeMenuRecyclerView recyclerView, View contentView, SwipeMenu rightMenu) {
        super(recyclerView.getContext());
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        int contentHeight = contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The content takes whatever width the menu leaves, so an opened menu narrows it in place,
        // where the library slides the content aside to reveal the menu.
        addView(contentView, new LinearLayout.LayoutParams(0, contentHeight, 1f));

        Context context = getContext();
        menuView = new LinearLayout(context);
        menuView.setOrientation(HORIZONTAL);
        menuView.setVisibility(GONE);
        List<SwipeMenuItem> items = rightMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView itemView = new TextView(context);
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.getText());
            itemView.setTextColor(item.getTextColor());
            itemView.setBackground(item.getBackground());
            final int menuPosition = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.onMenuItemClick(SwipeMenuLayout.this, menuPosition);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void openMenu() {
        menuView.setVisibility(VISIBLE);
    }

    @Override
    public void smoothCloseMenu() {
        // The menu is hidden at once with no animation, unlike the library, which scrolls the row
        // closed.
        menuView.setVisibility(GONE);
    }
}
