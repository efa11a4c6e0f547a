package com.melrovo.passenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melrovo.passenger.base.BaseDialogActivity;
import com.melrovo.passenger.ui.activity.WaitForDrivingActivity;
import com.github.cytetec.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * The server's order messages, pushed through JPush to this user's alias: a driver accepted the
 * order (the trip screen opens), the order moved on (2027, the order screens reload), the driver
 * asks to end the trip (the agree/refuse dialog), the order is paid (2026); a tapped notification
 * opens my orders (2029).
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * Only the two JPush actions below are handled; any other broadcast is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A tapped notification posts 2029 with no data, whatever order it was about.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            EventBus.getDefault().post(new EventCenter(2029));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Extras that are not valid JSON are only logged; that message is dropped.
            try {
                onMessage(context, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE),
                        new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
            } catch (JSONException e) {
                Log.e("TAG", "推送消息格式错误", e);
            }
        }
    }

    /**
     * orderId is "" when the extras carry none; a type other than the three below does nothing.
     */
    private void onMessage(Context context, String message, JSONObject extras) {
        String orderId = extras.optString("orderId");
        switch (extras.optString("type")) {
            case "status":
                // 司机已接单：进入等待用车页面
                if ("2".equals(extras.optString("status"))) {
                    // A receiver's context is not an Activity, so starting one needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(new Intent(context, WaitForDrivingActivity.class)
                            .putExtra("id", orderId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Posted for every status change, including the "2" that also opened the trip
                // screen.
                EventBus.getDefault().post(new EventCenter(2027));
                break;
            // The pushed message text becomes the dialog's title.
            case "endRequest":
                // 司机请求结束行程：同意或拒绝
                context.startActivity(new Intent(context, BaseDialogActivity.class)
                        .putExtra("title", message).putExtra("id", orderId).putExtra("base_type", "1")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "paid":
                // 2026 goes first, then 2027, so the order screens reload after the payment event.
                EventBus.getDefault().post(new EventCenter(2026));
                EventBus.getDefault().post(new EventCenter(2027));
                break;
            default:
                break;
        }
    }
}
