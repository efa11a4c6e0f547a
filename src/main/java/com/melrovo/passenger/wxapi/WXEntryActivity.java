package com.melrovo.passenger.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 文件描述：微信登录回调
 */
public class WXEntryActivity extends WXCallbackActivity {


}
