/*
 * A modal dialog that shows a message, an optional second text, an amount input field and three
 * selectable option rows, with ok and cancel actions supplied by the caller. The constructors
 * chain down to the themed one, which stores the listeners and texts, and onCreate later inflates
 * the layout and binds them. Tapping an option row highlights it, greys the other two and records
 * 10, 30 or 50 in priceForPublic, while getPrice reads the typed amount. The dialog cannot be
 * cancelled by the back key or an outside touch, so only its own buttons and icons close it.
 */
package com.github.cytetec.library.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.cytetec.library.R;
import com.github.cytetec.library.utils.DensityUtils;

public class CustomDialogForBZW extends Dialog {
    private View.OnClickListener onClickOk, onClickCancel;
    private Context context;
    private String content;
    private String positive, nagetive;
    private EditText et_xiaofeijine;
    private View view;
    /**
     * Read only in onCreate, so setPadding must be called before the dialog is first shown to have
     * any effect.
     */
    private boolean isPadding;
    /**
     * Opaque grey for unselected option text; textOrange below marks the selected option.
     */
    public int textGray = Color.argb(255, 138, 138, 138);
    public int textOrange = Color.argb(255, 254, 98, 70);
    private String tvContent;

    public CustomDialogForBZW(Context context, int theme, String content, String tvContent, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {

        super(context, theme);
        this.onClickOk = onClickOk;
        // A null cancel listener is replaced with one that only dismisses, so the cancel button
        // always does something.
        if (onClickCancel == null) {
            this.onClickCancel = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialogForBZW.this.dismiss();
                }
            };
        } else {
            this.onClickCancel = onClickCancel;
        }
        this.content = content;
        this.tvContent = tvContent;
        this.context = context;
    }

    public CustomDialogForBZW(Context context, String content, String tvContent, View.OnClickListener onClickOk, View.OnClickListener onClickCancel) {
        // Empty labels fail the isEmpty checks in onCreate, which keeps the button texts defined
        // in the layout.
        this(context, content, tvContent, "", onClickOk, "", onClickCancel);
        this.context = context;
        this.tvContent = tvContent;

    }

    /**
     * 0 means no option chosen; the option listeners set it to 10, 30 or 50, and the close icon
     * and isOrNoSelected reset it to 0.
     */
    private int priceForPublic = 0;//默认为0

    public CustomDialogForBZW(Context context, String content, String tvContent, String positiveText, View.OnClickListener onClickOk, String negativeText, View.OnClickListener onClickCancel) {
        // Supplies the R.style.CustomDialog theme, then stores the button labels that onCreate
        // applies.
        this(context, R.style.CustomDialog, content, tvContent, onClickOk, onClickCancel);
        this.positive = positiveText;
        this.nagetive = negativeText;
        this.tvContent = tvContent;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, or the cast views are null and the
        // calls on them throw.
        setContentView(R.layout.dialog_custom_for_bzw_dialog);
        // This local shadows the tvContent field, so the field is read as this.tvContent further
        // down.
        TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        TextView textViewContent = (TextView) findViewById(R.id.tv_content);
        et_xiaofeijine = (EditText) findViewById(R.id.et_xiaofeijine);
        TextView tv3 = (TextView) findViewById(R.id.tv_3);
        TextView tv3p = (TextView) findViewById(R.id.tv_3p);
        TextView tv5 = (TextView) findViewById(R.id.tv_5);
        TextView tv5p = (TextView) findViewById(R.id.tv_5p);
        TextView tv10 = (TextView) findViewById(R.id.tv_10);
        TextView tv10p = (TextView) findViewById(R.id.tv_10p);
        ImageView iv_top_back = (ImageView) findViewById(R.id.iv_top_back);
        ImageView iv_top_xx = (ImageView) findViewById(R.id.iv_top_xx);
        iv_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogForBZW.this.dismiss();
            }
        });
        // Unlike the back icon, the close icon also clears the chosen option value before
        // dismissing.
        iv_top_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceForPublic = 0;
                CustomDialogForBZW.this.dismiss();
            }
        });
        LinearLayout llThree = (LinearLayout) findViewById(R.id.ll_three);
        LinearLayout llFive = (LinearLayout) findViewById(R.id.ll_five);
        LinearLayout llTen = (LinearLayout) findViewById(R.id.ll_ten);

        // Must run after et_xiaofeijine is assigned, because isOrNoSelected ends by calling
        // getPrice on it.
        isOrNoSelected(tv3, tv3p, tv5, tv5p, tv10, tv10p,llThree,llFive,llTen);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (isPadding) {
            // 10dp on every side, converted to pixels for the current screen density.
            tvContent.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
        }
        // Lets content longer than the view's height scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());


        if (!TextUtils.isEmpty(this.tvContent)) {
            textViewContent.setVisibility(View.VISIBLE);
            textViewContent.setText(this.tvContent);
        } else {
            // GONE rather than INVISIBLE, so an empty second text takes no space in the layout.
            textViewContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positive)) {
            ((TextView) findViewById(R.id.tv_ok)).setText(positive);
        }
        if (!TextUtils.isEmpty(nagetive)) {
            ((TextView) findViewById(R.id.tv_cancle)).setText(nagetive);
        }

        // Listeners go on the container layouts, so taps anywhere in each button area count.
        findViewById(R.id.layout_dialog_ok).setOnClickListener(onClickOk);
        findViewById(R.id.layout_dialog_cancel).setOnClickListener(onClickCancel);

        // With both off, touches outside the dialog and the back key are ignored.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**
     * Clears the selected state of all nine views and the chosen value, then gives each row a
     * listener that selects that row and its two texts, deselects the others and recolors them.
     * Text colors are not reset here, so they start as the layout defines them. Example: tapping
     * ll_5 sets priceForPublic to 30; tapping ll_10 afterwards turns the ll_5 texts grey and sets
     * it to 50.
     */
    public void isOrNoSelected(TextView tv3, TextView tv3p, TextView tv5, TextView tv5p, TextView tv10, TextView tv10p, LinearLayout ll_3, LinearLayout ll_5, LinearLayout ll_10) {
         this.priceForPublic = 0;
        ll_3.setSelected(false);
        ll_5.setSelected(false);
        ll_10.setSelected(false);
        tv3.setSelected(false);
        tv3p.setSelected(false);
        tv5.setSelected(false);
        tv5p.setSelected(false);
        tv10.setSelected(false);
        tv10p.setSelected(false);
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_3.setSelected(true);
                tv3.setSelected(true);
                tv3p.setSelected(true);
                ll_5.setSelected(false);
                tv5.setSelected(false);
                tv5p.setSelected(false);
                ll_10.setSelected(false);
                tv10.setSelected(false);
                tv10p.setSelected(false);
                tv3.setTextColor(textOrange);
                tv3p.setTextColor(textOrange);
                tv5.setTextColor(textGray);
                tv5p.setTextColor(textGray);
                tv10.setTextColor(textGray);
                tv10p.setTextColor(textGray);
                // Tapping ll_3 records 10.
                priceForPublic = 10;
            }
        });
        ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_3.setSelected(false);
                tv3.setSelected(false);
                tv3p.setSelected(false);
                ll_5.setSelected(true);
                tv5.setSelected(true);
                tv5p.setSelected(true);
                ll_10.setSelected(false);
                tv10.setSelected(false);
                tv10p.setSelected(false);
                tv3.setTextColor(textGray);
                tv3p.setTextColor(textGray);
                tv5.setTextColor(textOrange);
                tv5p.setTextColor(textOrange);
                tv10.setTextColor(textGray);
                tv10p.setTextColor(textGray);
                priceForPublic = 30;
            }
        });
        ll_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_3.setSelected(false);
                tv3.setSelected(false);
                tv3p.setSelected(false);
                ll_5.setSelected(false);
                tv5.setSelected(false);
                tv5p.setSelected(false);
                ll_10.setSelected(true);
                tv10.setSelected(true);
                tv10p.setSelected(true);
                tv3.setTextColor(textGray);
                tv3p.setTextColor(textGray);
                tv5.setTextColor(textGray);
                tv5p.setTextColor(textGray);
                tv10.setTextColor(textOrange);
                tv10p.setTextColor(textOrange);
                priceForPublic = 50;
            }
        });
        // Reads the input field, which is null until onCreate assigns it, so this method must not
        // run earlier.
        getPrice();

    }

    /**
     * Trims the field text and returns 0 when it is empty; otherwise parses it, so " 25 " gives
     * 25. Non-digit text or a number beyond int range makes Integer.parseInt throw
     * NumberFormatException. Only valid after onCreate has assigned the field.
     */
    public int getPrice() {
        String jine = et_xiaofeijine.getText().toString().trim();
        if (jine.isEmpty()) {
            return 0;
        } else {
            return Integer.parseInt(jine);
        }
    }

    /**
     * Takes effect only if called before the dialog's onCreate runs.
     */
    public void setPadding(boolean isPadding) {
        this.isPadding = isPadding;
    }

}
