package com.github.cytetec.library.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 second wait before an SMS code can be asked for again, counted down on the view that
 * asks for it. The view is disabled while counting.
 */
public class CodeTimer {

    private final TextView mTextView;

    public CodeTimer(TextView textView) {
        this.mTextView = textView;
    }

    public void startTimerForTv() {
        // Disabled so the code cannot be requested again while counting.
        mTextView.setEnabled(false);
        mTextView.setText("60s");
        // 60,000 ms in 1,000 ms steps. For example, 59,998 ms left gives (59,998 + 999) / 1000 =
        // 60.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick still shows 60s.
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setText("重新获取");
                mTextView.setEnabled(true);
            }
        }.start();
    }
}
