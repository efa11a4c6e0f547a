/*
 * Sets each of a title bar's two icons and three texts to visible or gone under a root view, and
 * fills the visible ones. init looks up the five fixed ids and hands each one to image or text.
 */
package com.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovo.passenger.R;

/**
 * Fills the title bar that a screen's layout holds (left_iv, left_tv, tv_title, right_iv,
 * right_tv); views the layout lacks are skipped.
 */
final class TitleBar {

    private TitleBar() {
    }

    static void init(View root, boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean showLeftTv,
                     boolean showRightTv, int leftIvRes, String title, int rightIvRes, String leftText, String rightText) {
        // A fragment's getView is null before its view exists; in that case nothing changes.
        if (root == null) {
            return;
        }
        image(root.findViewById(R.id.left_iv), showLeftIv, leftIvRes);
        image(root.findViewById(R.id.right_iv), showRightIv, rightIvRes);
        text(root.findViewById(R.id.tv_title), showTitle, title);
        text(root.findViewById(R.id.left_tv), showLeftTv, leftText);
        text(root.findViewById(R.id.right_tv), showRightTv, rightText);
    }

    private static void image(View view, boolean show, int res) {
        // This is also false for null, so a missing view, or one of another type, is skipped.
        if (view instanceof ImageView) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            // A resource id of 0 keeps the image set in the layout, for example a back arrow shown
            // with its default icon.
            if (show && res > 0) {
                ((ImageView) view).setImageResource(res);
            }
        }
    }

    private static void text(View view, boolean show, String text) {
        if (view instanceof TextView) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            // A null text keeps the text set in the layout.
            if (show && text != null) {
                ((TextView) view).setText(text);
            }
        }
    }
}
