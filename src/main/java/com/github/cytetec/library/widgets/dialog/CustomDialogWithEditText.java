package com.github.cytetec.library.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.github.cytetec.library.R;

/**
 * Two-button dialog with a text field. A content of "1" makes it a phone number field; the
 * button listeners are the caller's, and read the field through {@link #getTextViewContent()}.
 */
public class CustomDialogWithEditText extends CustomDialog {

    private final String inputType;

    public CustomDialogWithEditText(Context context, String title, String content, String positive,
                                    View.OnClickListener onClickOk, String negative,
                                    View.OnClickListener onClickCancel) {
        // The message is passed on as null, so its view is hidden. content is kept only as the
        // input-type flag below.
        super(context, title, null, positive, onClickOk, negative, onClickCancel);
        this.inputType = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mEditText is assigned in super.onCreate, so this must follow it.
        mEditText.setVisibility(View.VISIBLE);
        // Any other value, null included, keeps the layout's input type and sets no hint.
        if ("1".equals(inputType)) {
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            mEditText.setHint(R.string.library_phone_hint);
        }
    }

    /**
     * The text field; there is one only once the dialog has been shown.
     */
    public EditText getTextViewContent() {
        return mEditText;
    }
}
