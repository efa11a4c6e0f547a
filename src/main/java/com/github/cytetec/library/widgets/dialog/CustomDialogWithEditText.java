package com.github.cytetec.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.cytetec.library.R;

/**
 * Two-button dialog with a text field. A content of "1" makes it a phone number field; the
 * button listeners are the caller's, and read the field through {@link #getTextViewContent()}.
 */
public class CustomDialogWithEditText extends Dialog {

    private final String title;
    private final String content;
    private final String positive;
    private final String negative;
    private final View.OnClickListener onClickOk;
    private final View.OnClickListener onClickCancel;
    private EditText mEditText;

    public CustomDialogWithEditText(Context context, String title, String content, String positive,
                                    View.OnClickListener onClickOk, String negative,
                                    View.OnClickListener onClickCancel) {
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
        setContentView(R.layout.library_dialog_edit);
        TextView tvTitle = (TextView) findViewById(R.id.lib_dialog_title);
        TextView tvPositive = (TextView) findViewById(R.id.lib_dialog_positive);
        TextView tvNegative = (TextView) findViewById(R.id.lib_dialog_negative);
        mEditText = (EditText) findViewById(R.id.lib_dialog_edit);
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if ("1".equals(content)) {
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            mEditText.setHint(R.string.library_phone_hint);
        }
        if (positive != null) {
            tvPositive.setText(positive);
        }
        if (negative != null) {
            tvNegative.setText(negative);
        }
        tvPositive.setOnClickListener(onClickOk);
        tvNegative.setOnClickListener(onClickCancel);
    }

    /**
     * The text field; there is one only once the dialog has been shown.
     */
    public EditText getTextViewContent() {
        return mEditText;
    }
}
