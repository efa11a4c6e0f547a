/*
 * Shows a message for the short duration in a Snackbar, which Snackbar.make anchors from the given
 * view.
 */
package com.github.cytetec.library.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Short snackbars.
 */
public class SnackBarUtil {

    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
