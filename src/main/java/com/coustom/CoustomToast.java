package com.coustom;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A toast shown in the middle of the screen.
 */
public class CoustomToast {

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Centred with zero offsets, shown for the short duration.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
