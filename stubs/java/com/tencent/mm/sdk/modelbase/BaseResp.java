package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's response base: errCode 0 is success, -2 is cancelled by the user. */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
