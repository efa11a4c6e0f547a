package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the share SDK's Weibo callback screen: there is no Weibo client to answer, so it
 * closes as soon as it is created.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
