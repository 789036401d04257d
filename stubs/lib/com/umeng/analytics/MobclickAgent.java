// Stand-in for com.umeng.analytics.MobclickAgent (the Umeng analytics SDK), which no registry
// reached here serves. Analytics are not recorded here: every call does nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String provider, String puid) {
    }

    public static void onKillProcess(Context context) {
    }
}
