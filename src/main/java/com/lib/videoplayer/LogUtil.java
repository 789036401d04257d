/*
 * Static wrappers over android.util.Log that put one shared tag on every debug, info and error
 * message.
 */
package com.lib.videoplayer;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "BaseVideoPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
