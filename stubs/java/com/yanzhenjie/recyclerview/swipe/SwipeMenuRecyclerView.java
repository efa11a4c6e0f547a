package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the swipe-menu library's RecyclerView. Rows made by a SwipeMenuAdapter carry the
 * creator's right-hand menu, hidden until the row is flung to the left or openMenu is called; a
 * fling to the right closes it. A tap on a menu item goes to the item click listener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                View child = findChildViewUnder(e1.getX(), e1.getY());
                if (!(child instanceof SwipeMenuLayout)) {
                    return false;
                }
                // In this stub only a fling opens or closes a menu, unlike the library, where the
                // row can be dragged open.
                if (velocityX < 0) {
                    smoothCloseMenu();
                    ((SwipeMenuLayout) child).openMenu();
                } else {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
                return true;
            }
        });
        // Returning true on a handled fling takes the gesture from the row, so it is not a tap.
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        swipeMenuItemClickListener = listener;
    }

    /** Shows the menu of the row at adapterPosition (closing any other), if that row is laid out. */
    public void openMenu(int adapterPosition) {
        ViewHolder holder = findViewHolderForAdapterPosition(adapterPosition);
        if (holder != null && holder.itemView instanceof SwipeMenuLayout) {
            smoothCloseMenu();
            ((SwipeMenuLayout) holder.itemView).openMenu();
        }
    }

    /** Closes every open menu. */
    public void smoothCloseMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) child).smoothCloseMenu();
            }
        }
    }

    void onMenuItemClick(SwipeMenuLayout row, int menuPosition) {
        if (swipeMenuItemClickListener != null) {
            swipeMenuItemClickListener.onItemClick(row, getChildAdapterPosition(row), menuPosition, RIGHT_DIRECTION);
        }
    }
}
