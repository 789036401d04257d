package com.galbevio.kbdao.base.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class AppUtils {

    /**
     * The device's IMEI, or "" when it cannot be read: no phone, no READ_PHONE_STATE, or Android
     * 10 and later, which give it to system apps only.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? telephonyManager.getImei()
                    : telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
