package com.melrovo.passenger.aipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.github.cytetec.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order with Alipay. The pay call blocks, so it runs on its own thread; the outcome is
 * handled on the main thread: paid posts event 2026 (WaitPayActivity then moves on), anything
 * else shows a toast.
 */
public class AliPayHelper {

    /** The EventBus code for "the order is paid". */
    private static final int EVENT_PAID = 2026;
    /** Alipay's resultStatus for a completed payment. */
    private static final String STATUS_PAID = "9000";

    private Activity mActivity;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AliPayHelper(Context context) {
        // The context must be an Activity; anything else throws ClassCastException here.
        mActivity = (Activity) context;
    }

    /** Pays with the order string the server signed. */
    public void aliPay(final String orderString) {
        // payV2 blocks until Alipay returns, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // true asks the SDK to show its loading view.
                final Map<String, String> result = payTask.payV2(orderString, true);
                // The outcome goes through the main-looper handler, because the toast needs a
                // looper and the event's receivers expect the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only "9000" counts as paid. A missing resultStatus gives null, which
                        // fails equals and ends in the toast.
                        if (STATUS_PAID.equals(result.get("resultStatus"))) {
                            EventBus.getDefault().post(new EventCenter(EVENT_PAID));
                        } else {
                            Toast.makeText(mActivity, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
