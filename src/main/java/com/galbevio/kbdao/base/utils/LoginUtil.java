package com.galbevio.kbdao.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class LoginUtil {

    /**
     * Whether one-click login by the phone's number can be offered: a SIM card is in and ready.
     */
    public static boolean isPhoneAvailable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
