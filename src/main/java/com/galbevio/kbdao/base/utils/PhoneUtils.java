package com.galbevio.kbdao.base.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits, "1" then 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether the text is a whole mobile number, e.g. "13800138000"; "1380013800" and
     * "12800138000" are not.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    /**
     * Same rule as isValidPhoneNumber; callers trim the text themselves where they need to.
     */
    public static boolean isMobileNO_(String mobile) {
        return isValidPhoneNumber(mobile);
    }
}
