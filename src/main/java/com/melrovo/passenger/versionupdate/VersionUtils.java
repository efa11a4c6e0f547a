package com.melrovo.passenger.versionupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Helpers for the version check: network state, the installed version code, and the colours
 * of the update dialog (called after the dialog is shown, when its views exist).
 */
public class VersionUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The versionCode of the installed app. */
    public static int getCurrentVersionCode(Context context) {
        try {
            // The versionCode of this package, as set in the build.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup gives 0, below any valid versionCode, which must be positive.
            return 0;
        }
    }

    /** Colours the line under the title, when the dialog's theme has one. */
    public static void setDialogTitleLineColor(AlertDialog dialog, int color) {
        View divider = findSystemView(dialog, "titleDivider");
        if (divider != null) {
            divider.setBackgroundColor(color);
        }
    }

    public static void setDialogTitleColor(AlertDialog dialog, int color) {
        TextView title = (TextView) findSystemView(dialog, "alertTitle");
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public static void setDialogPreButtonColor(AlertDialog dialog, int color) {
        // getButton is null before the dialog is shown, so this runs only after show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
    }

    /** Left-aligns the message and lets it be selected. */
    public static void setDialogMessage(AlertDialog dialog) {
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // The message uses the public android.R.id.message. Unlike the title views, it is looked
        // up without a null check.
        message.setGravity(Gravity.LEFT);
        // Selectable text lets the user copy the update description.
        message.setTextIsSelectable(true);
    }

    /** A view of the framework's dialog layout by its id name, or null when it has none. */
    private static View findSystemView(AlertDialog dialog, String name) {
        // These are framework resource names, not public ids. getIdentifier returns 0 when the
        // theme's layout lacks them, hence the null result.
        int id = dialog.getContext().getResources().getIdentifier(name, "id", "android");
        return id == 0 ? null : dialog.findViewById(id);
    }
}
