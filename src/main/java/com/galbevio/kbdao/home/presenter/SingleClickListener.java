/*
 * Forwards a click to onSingleClick only when at least 500 ms have passed since the last forwarded
 * click; dropped clicks do not reset the timer.
 */
package com.galbevio.kbdao.home.presenter;

import android.view.View;

/**
 * 描述：忽略间隔过短的重复点击
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
