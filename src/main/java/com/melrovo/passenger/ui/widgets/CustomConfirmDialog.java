/*
 * Builds a modal confirmation dialog with a main message, an optional second line and OK and
 * Cancel buttons. Every constructor chains down to the one that takes a theme, which stores the
 * texts and listeners and uses a dismissing listener when no cancel listener is given. onCreate
 * then applies them to the layout. Empty texts leave the layout's defaults in place, and the
 * dialog ignores back presses and outside touches, so closing it depends on the button listeners.
 * setPadding takes effect only if called before the dialog is first created.
 */
package com.melrovo.passenger.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.melrovo.passenger.R;
import com.github.cytetec.library.utils.DensityUtils;

public class CustomConfirmDialog extends Dialog{

    private Context context;
    private View.OnClickListener onClickOk;
    private View.OnClickListener onClickCancel;
    private String positive;
    private String nagetive;
    private String content;
    private String tvContent;
    private View view;
    private boolean isPadding;

    public CustomConfirmDialog(Context context, int theme,
                               String content,String tvContent,
                               View.OnClickListener onClickOk,
                               View.OnClickListener onClickCancel) {
        super(context, theme);
        this.onClickOk = onClickOk;
        // A null cancel listener is replaced by one that just dismisses, but a null OK listener
        // stays null, so OK would then do nothing.
        if (onClickCancel == null)
            this.onClickCancel = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            };
        else
            this.onClickCancel = onClickCancel;
        this.content = content;
        this.tvContent =tvContent;
        this.context = context;
    }

    public CustomConfirmDialog(Context context, String content, String tvContent, View.OnClickListener onClickOk,View.OnClickListener onClickCancel) {
        // Passing empty button labels makes onCreate skip them, so the layout's own OK and Cancel
        // texts are shown.
        this(context, content,tvContent,"", onClickOk, "", onClickCancel);
        this.context = context;
        this.tvContent = tvContent;
    }

    public CustomConfirmDialog(Context context, String content, String tvContent,
                               String positiveText,
                               View.OnClickListener onClickOk,
                               String negativeText,
                               View.OnClickListener onClickCancel) {
        // Applies the CustomDialog style as the theme.
        this(context, R.style.CustomDialog, content, tvContent,onClickOk, onClickCancel);
        this.positive = positiveText;
        this.nagetive = negativeText;
        this.tvContent = tvContent;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_confrim_dialog);
        TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        TextView textViewContent = (TextView) findViewById(R.id.tv_content);
        // An empty or null message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
        if (isPadding) {
            tvContent.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10),DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
        }
        // Lets a long message scroll inside its TextView instead of stretching the dialog.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // this.tvContent is the second-line string field, while the local tvContent is the main
        // message view; a null or empty string hides the second line with GONE.
        if (!TextUtils.isEmpty(this.tvContent)){
            textViewContent.setVisibility(View.VISIBLE);
            textViewContent.setText(this.tvContent);
        }
        else
            textViewContent.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(positive))
            ((TextView) findViewById(R.id.tv_ok)).setText(positive);

        findViewById(R.id.tv_ok).setOnClickListener(onClickOk);
        if (!TextUtils.isEmpty(nagetive))
            ((TextView) findViewById(R.id.tv_cancel)).setText(nagetive);
        findViewById(R.id.tv_cancel).setOnClickListener(onClickCancel);

        // With both set to false, only the button listeners can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setPadding(boolean padding) {
        isPadding = padding;
    }
}
