/*
 * Static helpers for screen geometry: status bar, action bar and display sizes, dp/px conversion,
 * and resizing views to a fixed aspect ratio. The resize methods attach one-shot pre-draw
 * listeners, so they take effect on the next draw after layout, when the measured size is known,
 * and each listener removes itself after the first run. The size getters read the display metrics
 * or platform resources of the given context and return 0 where a lookup fails.
 */
package com.galbevio.kbdao.mine;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class UIUtils {

    /**
     * Reads the status bar height by reflection on the platform's internal R$dimen class, turning
     * the field's integer value into a resource id; any reflection or lookup failure is printed
     * and 0 is returned.
     */
    public static int getStatusBarHeight2(Context context) {
        int statusHeight = 0;
        try {

            Class<?> clazz = Class.forName("com.android.internal.R$dimen");

            Object object = clazz.newInstance();

            int height = Integer.parseInt(clazz.getField("status_bar_height")

                    .get(object).toString());

            statusHeight = context.getResources().getDimensionPixelSize(height);

        } catch (Exception e) {

            e.printStackTrace();

        }
        return statusHeight;
    }

    // 获得屏幕大小
    public static DisplayMetrics getScreenInfo(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    // 使view的宽度跟view高度相等
    public static void setViewWByH(final View mv) {
        // The listener runs on the next draw after measurement, so getMeasuredHeight holds the
        // laid-out size; it removes itself so the width is set once, and returning true lets that
        // draw proceed.
        mv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        int mh = mv.getMeasuredHeight();

                        ViewGroup.LayoutParams llp = mv.getLayoutParams();
                        llp.width = mh;
                        mv.setLayoutParams(llp);

                        mv.getViewTreeObserver().removeOnPreDrawListener(this);

                        return true;
                    }
                });
    }

    // 使view的高度跟view宽度相等
    public static void setViewHByW(final View mv) {
        // Same one-shot pattern, copying the measured width into the height.
        mv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        int mw = mv.getMeasuredWidth();

                        ViewGroup.LayoutParams llp = mv.getLayoutParams();
                        llp.height = mw;
                        mv.setLayoutParams(llp);

                        mv.getViewTreeObserver().removeOnPreDrawListener(this);

                        return true;
                    }
                });
    }

    // 按比例设置view的高度
    public static void setViewHByW(final View mv, final double hcw) {
        mv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        int mw = mv.getMeasuredWidth();

                        ViewGroup.LayoutParams llp = mv.getLayoutParams();
                        // The ratio is height over width, truncated; e.g. width 400 and hcw 0.75
                        // give a height of 300.
                        llp.height = (int) (mw * hcw);

                        mv.setLayoutParams(llp);

                        mv.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }

    // 按给定宽度和比例设置view的宽高
    public static void setViewHW(final View mv, final int width, final double hcw) {
        mv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        ViewGroup.LayoutParams llp = mv.getLayoutParams();
                        // Needs no measurement: e.g. width 300 and hcw 0.5 set the view to 300 by
                        // 150 pixels.
                        llp.height = (int) (width * hcw);
                        llp.width = width;
                        mv.setLayoutParams(llp);

                        mv.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts its dimension value to pixels for
     * the current display.
     */
    private int getActionBarHeight(Context contxt) {
        TypedValue typedValue = new TypedValue();
        contxt.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(typedValue.data, contxt.getResources().getDisplayMetrics());
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResource(context)
                .getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the platform has no such dimension, giving 0; the initial -1 is
        // always overwritten.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight =
                    getResource(context).getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    public static int dip2px(Context context, int dipValue) {
        float reSize = getResource(context).getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dipValue * reSize + 0.5);
    }

    public static int px2dip(Context context, int pxValue) {
        float reSize = getResource(context).getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 2.75 gives 36.36 + 0.5, so 36 dp.
        return (int) (pxValue / reSize + 0.5);
    }

    public static Resources getResource(Context context) {
        return context.getResources();
    }

    public static DisplayMetrics getDefaultDisplay(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Takes the metrics from the window service's default display, so any Context works, not
        // only an Activity.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    public static int getScreenWidth(Context context) {
        return getDefaultDisplay(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDefaultDisplay(context).heightPixels;
    }
}
