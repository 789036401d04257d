// Stand-in for cn.jpush.android.api.JPushInterface (the JPush push SDK), which no registry reached
// here serves. No push service is reached here: every call does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setBadgeNumber(Context context, int num) {
    }
}
