/*
 * Fills the shared dialog layout from the values kept since construction. onCreate runs when the
 * dialog is first shown and binds them once. Subclasses such as the input dialogs call
 * super.onCreate first, because mEditText is assigned only at the end of this method, and then
 * change the field.
 */
package com.github.cytetec.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.cytetec.library.R;

/**
 * Two-button dialog with a title and a message; a null title or message hides its view. The
 * button listeners are the caller's, so they must dismiss the dialog themselves.
 */
public class CustomDialog extends Dialog {

    private final String title;
    private final String content;
    private final String positive;
    private final String negative;
    private final View.OnClickListener onClickOk;
    private final View.OnClickListener onClickCancel;
    /** The text field, hidden here; the input dialogs show it. */
    protected EditText mEditText;

    public CustomDialog(Context context, String title, String content, String positive, View.OnClickListener onClickOk,
                        String negative, View.OnClickListener onClickCancel) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.content = content;
        this.positive = positive;
        this.negative = negative;
        this.onClickOk = onClickOk;
        this.onClickCancel = onClickCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_dialog);
        TextView tvTitle = (TextView) findViewById(R.id.lib_dialog_title);
        TextView tvContent = (TextView) findViewById(R.id.lib_dialog_content);
        TextView tvPositive = (TextView) findViewById(R.id.lib_dialog_positive);
        TextView tvNegative = (TextView) findViewById(R.id.lib_dialog_negative);
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if (content == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
        // A null button label keeps the layout's default text. Unlike a null title or message, it
        // does not hide the view.
        if (positive != null) {
            tvPositive.setText(positive);
        }
        if (negative != null) {
            tvNegative.setText(negative);
        }
        // A null listener leaves that button doing nothing on tap, and the dialog stays open.
        tvPositive.setOnClickListener(onClickOk);
        tvNegative.setOnClickListener(onClickCancel);
        // Looked up last, so mEditText stays null until the first show. Subclasses may touch it
        // only after super.onCreate returns.
        mEditText = (EditText) findViewById(R.id.lib_dialog_edit);
    }
}
