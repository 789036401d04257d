/*
 * Error logging under one fixed tag.
 */
package com.galbevio.kbdao.base.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "kbdao";

    public static void e(String msg) {
        // String.valueOf logs a null message as "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
