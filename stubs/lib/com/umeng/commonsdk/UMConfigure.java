// Stand-in for com.umeng.commonsdk.UMConfigure (the Umeng common SDK), which no registry reached
// here serves. Analytics are not recorded here: setting the SDK up does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
