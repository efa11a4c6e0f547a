package com.github.cytetec.library.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.R;

/**
 * The fare of an order and how it is made up. "查看收费标准" sets {@link #tip} to
 * {@link #TIP_CHARGING_STANDARD} and dismisses, so the dismiss listener can open the charging
 * standard; "关闭" only dismisses.
 */
public class CustomDialogPirceForBZW extends Dialog {

    /**
     * Differs from the default -1, so the dismiss listener can tell the two ways out apart.
     */
    public static final int TIP_CHARGING_STANDARD = 110110;

    /** What the user asked for when the dialog closed; -1 for nothing. */
    public int tip = -1;

    private final String actualAmt;
    private final String startPrice;
    private final String perPrice;
    private final String startDis;
    private final String perDis;
    private final String distance;

    /**
     * Prices in yuan, distances in kilometres, all as they are to be shown.
     */
    public CustomDialogPirceForBZW(Context context, String actualAmt, String startPrice, String perPrice,
                                   String startDis, String perDis, String distance) {
        super(context, R.style.CustomDialog);
        this.actualAmt = actualAmt;
        this.startPrice = startPrice;
        this.perPrice = perPrice;
        this.startDis = startDis;
        this.perDis = perDis;
        this.distance = distance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts are built by concatenation: actualAmt "25.5" shows "¥25.5元", perDis "1" shows
        // "超出里程费（每1公里）". A null field shows as "null".
        setContentView(R.layout.library_dialog_price);
        ((TextView) findViewById(R.id.lib_price_actual)).setText("¥" + actualAmt + "元");
        ((TextView) findViewById(R.id.lib_price_start_label)).setText("起步价（" + startDis + "公里内）");
        ((TextView) findViewById(R.id.lib_price_start)).setText("¥" + startPrice + "元");
        ((TextView) findViewById(R.id.lib_price_per_label)).setText("超出里程费（每" + perDis + "公里）");
        ((TextView) findViewById(R.id.lib_price_per)).setText("¥" + perPrice + "元");
        ((TextView) findViewById(R.id.lib_price_distance)).setText(distance + "公里");
        findViewById(R.id.lib_price_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() so that the dismiss listener already sees the choice.
                tip = TIP_CHARGING_STANDARD;
                dismiss();
            }
        });
        findViewById(R.id.lib_price_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves tip as it is: -1 on a fresh dialog. tip is never reset, so a reused
                // dialog keeps an earlier choice.
                dismiss();
            }
        });
    }

    public int getTip() {
        return tip;
    }
}
