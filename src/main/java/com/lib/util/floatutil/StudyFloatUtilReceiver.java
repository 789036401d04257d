/*
 * Takes each broadcast carrying a StudyFloatUtilData extra and pushes it into the shared
 * StudyFloatUtilManager; broadcasts without the extra are ignored.
 */
package com.lib.util.floatutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StudyFloatUtilReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        StudyFloatUtilData data = intent.getParcelableExtra(StudyFloatUtilHelper.EXTRA_FLOAT_UTIL_DATA);
        if (data != null) {
            StudyFloatUtilManager.getInstance().pushData(data);
        }
    }
}
