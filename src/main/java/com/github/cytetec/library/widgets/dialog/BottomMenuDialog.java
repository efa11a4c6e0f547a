/*
 * Builds the menu from three labels. The constructor stores the texts and the two setters store
 * the listeners. onCreate copies both onto the views once, when the dialog is first shown, so a
 * listener set after that never reaches its row.
 */
package com.github.cytetec.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.cytetec.library.R;

/**
 * A menu at the bottom of the screen: two choices and cancel. Cancel dismisses the dialog; the
 * choices run the listeners set before {@link #show()}.
 */
public class BottomMenuDialog extends Dialog {

    private final String first;
    private final String middle;
    private final String cancel;
    private View.OnClickListener confirmListener;
    private View.OnClickListener middleListener;

    public BottomMenuDialog(Context context, String first, String middle, String cancel) {
        super(context, R.style.CustomDialog);
        this.first = first;
        this.middle = middle;
        this.cancel = cancel;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setMiddleListener(View.OnClickListener listener) {
        this.middleListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_dialog_bottom_menu);
        // Bottom gravity with a full-width, wrap-height window pins the menu along the lower edge
        // of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvFirst = (TextView) findViewById(R.id.lib_menu_first);
        TextView tvMiddle = (TextView) findViewById(R.id.lib_menu_middle);
        TextView tvCancel = (TextView) findViewById(R.id.lib_menu_cancel);
        tvFirst.setText(first);
        tvMiddle.setText(middle);
        // A null cancel label keeps the text the layout already has, while the two choices always
        // take the given strings.
        if (cancel != null) {
            tvCancel.setText(cancel);
        }
        // A listener that was never set leaves the row doing nothing when tapped. The choices do
        // not dismiss the dialog, so their listeners must call dismiss if it should close.
        tvFirst.setOnClickListener(confirmListener);
        tvMiddle.setOnClickListener(middleListener);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel row closes the dialog on its own.
                dismiss();
            }
        });
    }
}
