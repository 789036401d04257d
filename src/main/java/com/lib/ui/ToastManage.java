package com.lib.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.galbevio.kbdao.BaseApplication;

/**
 * The app's toasts. A new toast replaces the one still showing; a call from a worker thread is
 * shown from the main thread.
 */
public class ToastManage {

    private static ToastManage instance;
    private Toast toast;

    public static synchronized ToastManage getInstance() {
        if (instance == null) {
            instance = new ToastManage();
        }
        return instance;
    }

    public void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, -1, 0);
    }

    public void showCenterToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0);
    }

    /**
     * Centred, yOffset dp below the centre.
     */
    public void showCenterToast(Context context, String msg, int yOffset) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER, yOffset);
    }

    /**
     * Only in the develop debug mode (BaseApplication.DEVELOP_DEBUG_MODE).
     */
    public void showDebugToast(Context context, String msg) {
        if (BaseApplication.DEVELOP_DEBUG_MODE) {
            show(context, msg, Toast.LENGTH_SHORT, -1, 0);
        }
    }

    /**
     * A longer hint in the middle of the screen.
     */
    public void showToastStyle2(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, Gravity.CENTER, 0);
    }

    /**
     * A short hint at the top of the screen.
     */
    public void showToastStyle3(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 80);
    }

    private void show(Context context, String msg, int duration, int gravity, int yOffsetDp) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, msg, duration, gravity, yOffsetDp));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (gravity != -1) {
            int yOffset = (int) (yOffsetDp * context.getResources().getDisplayMetrics().density + 0.5f);
            toast.setGravity(gravity, 0, yOffset);
        }
        toast.show();
    }
}
