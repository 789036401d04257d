// Stand-in for cn.jiguang.joperate.api.JOperateInterface (the JOperate analytics SDK), which no
// registry reached here serves. Events are not recorded here: one shared instance that does
// nothing.
package cn.jiguang.joperate.api;

import android.content.Context;

import org.json.JSONObject;

public class JOperateInterface {

    private static final JOperateInterface sInstance = new JOperateInterface();

    private JOperateInterface() {
    }

    public static JOperateInterface getInstance(Context context) {
        return sInstance;
    }

    public void onEvent(String eventName, JSONObject properties) {
    }

    public void onEventTimerStart(String eventName) {
    }

    public void onEventTimerEnd(String eventName) {
    }
}
