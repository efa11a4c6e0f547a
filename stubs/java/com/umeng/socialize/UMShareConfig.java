package com.umeng.socialize;

/** Stand-in for the share SDK's configuration holder: keeps the options it is given. */
public class UMShareConfig {

    private boolean openShareEditActivity;
    private boolean needAuthOnGetUserInfo;
    private int sinaAuthType;

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        openShareEditActivity = open;
        return this;
    }

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        sinaAuthType = type;
        return this;
    }
}
