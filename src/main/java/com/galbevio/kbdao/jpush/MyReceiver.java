/*
 * Handles push broadcasts by comparing the intent action with four fixed action strings.
 * Registration, custom-message and notification-received broadcasts are only logged. An opened
 * notification either starts the app's launch activity with the notification extras attached, when
 * isForeground reports the app is not in front, or, when it is, parses the extras as JSON and logs
 * their "type" field.
 */
package com.galbevio.kbdao.jpush;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Log.e(TAG, "onReceive - " + intent.getAction());
        // Each action is compared as literal.equals(action), so a null action falls through to the
        // unhandled branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知-----");
            openNotification(context, bundle);
        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * Only logs the title, message and extras strings; nothing is parsed or stored.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        Log.e(TAG, "title:" + bundle.getString("cn.jpush.android.TITLE") + ",message:" + bundle.getString("cn.jpush.android.MESSAGE") + ",extras:" +
                extras);


    }

    /**
     * Logging only; a missing key logs as null.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {


        try {
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.e(TAG, "extras : " + extras);

            boolean flag = isForeground(context);


            if (!flag) {
                Log.e(TAG, "isForeground=false");

                //正常打开
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.galbevio.kbdao");
                // A null extras becomes "", so the launched activity always finds a non-null
                // Notification_message string.
                launchIntent.putExtra("Notification_message", extras == null ? "" : extras );
                // getLaunchIntentForPackage returns an intent carrying FLAG_ACTIVITY_NEW_TASK,
                // which starting an activity from a receiver context requires.
                context.startActivity(launchIntent);
            } else {
                // Null or empty extras end here with nothing to parse.
                if (TextUtils.isEmpty(extras)) {
                    return;
                }

                JSONObject json = new JSONObject(extras);
                // optInt yields 0 when "type" is missing or not numeric: {"type":2} logs 2, {}
                // logs 0.
                int type = json.optInt("type");
                Log.e(TAG, "type:" + type);

            }
        } catch (Exception e) {
            // Any exception from either branch ends here, including a JSONException from non-JSON
            // extras such as plain text; it is logged and dropped.
            Log.e(TAG, "Unexpected: extras is not a valid json");
            return;
        }
    }

    /**
     * Compares the package of the top activity in the most recent task with this app's package,
     * and checks that this app's main process is reported as running in the foreground.
     */
    private boolean isForeground(final Context context) {
        // A null context is reported as not foreground.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Requests just the most recent task, whose top activity gives the front package.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            String current = null;
            // No task at all counts as not foreground.
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName cn = tasks.get(0).topActivity;
                current = cn.getPackageName();
            }
            // Current platforms list only the app's own tasks, so its process must be in the
            // foreground as well.
            boolean processForeground = false;
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
                    // Matches the process named after the package, the default name of an app's
                    // main process, and requires foreground importance.
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && context.getPackageName().equals(info.processName)) {
                        processForeground = true;
                        break;
                    }
                }
            }

            // Both tests must pass: a foreground process with another package's activity on top,
            // or with no task listed, yields false.
            if (processForeground && !TextUtils.isEmpty(current) && current.equals(context.getPackageName())) {
                return true;
            } else {
                return false;
            }

        }

        return false;
    }
}
