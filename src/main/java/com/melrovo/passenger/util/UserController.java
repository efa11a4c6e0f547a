package com.melrovo.passenger.util;

import com.melrovo.passenger.model.bean.UserInfoBean;

/**
 * model of UserInfo manager.
 */
public class UserController {
    /**
     * Memory copy of the logged-in user; null means not yet loaded or logged out, and readers then
     * reload it from preferences under "USERINFO".
     */
    private static UserInfoBean mUserInfo;

    /**
     * try to save the Login User info
     *
     * @param userInfo is User's info
     */
    public static void saveLoginInfo(UserInfoBean userInfo) {
        mUserInfo = userInfo;
        ShareProferenceUtil.setObject("USERINFO", mUserInfo);
    }

    /**
     * try to clear Login info
     */
    public static void clearLoginInfo() {
        mUserInfo = null;
        ShareProferenceUtil.setObject("USERINFO", null);
    }

    /**
     * 当前用户是否已登录
     *
     * @return 登录返回ture,否则false
     */
    public static boolean isLogin() {
        // Fills mUserInfo from preferences on a miss, so the first check after a process restart
        // restores the login.
        return mUserInfo != null ? true : (mUserInfo = ShareProferenceUtil
                .getObject("USERINFO",
                        UserInfoBean.class)) != null;
    }

    /**
     * 获取当前登录用户的详细信息
     *
     * @return if not login ,userinfo = null
     */
    public static UserInfoBean getCurrentUserInfo() {
        if (mUserInfo != null) {
            return mUserInfo;
        } else if ((mUserInfo = ShareProferenceUtil.getObject(
                "USERINFO", UserInfoBean.class)) != null) {
            return mUserInfo;
        } else
            return null;
    }
}
