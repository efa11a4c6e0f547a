package com.github.cytetec.library.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Input checks that tell the user what is wrong.
 */
public class CheckUtils {

    /**
     * True for a Chinese mobile number (11 digits, starting with 13 to 19); otherwise toasts why
     * and returns false.
     */
    public static boolean checkMobile(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.toast(context, "手机号不能为空");
            return false;
        }
        // matches tests the whole string, so a number starting 12, one with spaces or one with a
        // +86 prefix fails.
        if (!mobile.matches("1[3-9]\\d{9}")) {
            ToastUtils.toast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }
}
