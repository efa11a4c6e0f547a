/*
 * Takes all Weibo share-callback handling from WBShareCallBackActivity and adds nothing.
 */
package com.melrovo.passenger;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
