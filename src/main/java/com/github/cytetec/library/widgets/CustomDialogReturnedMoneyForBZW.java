package com.github.cytetec.library.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.github.cytetec.library.R;
import com.github.cytetec.library.widgets.dialog.CustomDialog;

/**
 * Asks for the amount of money the driver is to bring back; without a title of its own it says so.
 * A content of "1" makes the field take amounts (digits and a decimal point); the button listeners
 * are the caller's, and read the field through {@link #getTextViewContent()}.
 */
public class CustomDialogReturnedMoneyForBZW extends CustomDialog {

    private final String inputType;

    public CustomDialogReturnedMoneyForBZW(Context context, String title, String content, String positive,
                                           View.OnClickListener onClickOk, String negative,
                                           View.OnClickListener onClickCancel) {
        // The message is passed on as null, so its view is hidden. content is kept only as the
        // input-type flag below.
        super(context, title == null ? context.getString(R.string.library_money_title) : title, null, positive,
                onClickOk, negative, onClickCancel);
        this.inputType = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mEditText is assigned in super.onCreate, so it is used only after that call.
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setHint(R.string.library_money_hint);
        // "1".equals also handles a null content. Any other value keeps the layout's own input
        // type.
        if ("1".equals(inputType)) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * The amount field; there is one only once the dialog has been shown.
     */
    public EditText getTextViewContent() {
        return mEditText;
    }
}
