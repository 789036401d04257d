package com.galbevio.kbdao.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities registered here can be closed together (MainActivity closes the login screens this
 * way once the user is in).
 */
public class FinishActivityManager {

    private static FinishActivityManager manager;
    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static synchronized FinishActivityManager getManager() {
        if (manager == null) {
            manager = new FinishActivityManager();
        }
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
