package com.galbevio.kbdao.home.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galbevio.kbdao.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-click login page styles. A style registers its views and page config on the
 * auth helper in configAuthPage; the screen size in dp is kept here for the style's maths.
 */
public abstract class BaseUIConfig {

    /**
     * 全屏竖屏样式
     */
    public static final int TYPE_FULL_PORT = 1;

    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;
    protected int mScreenWidthDp;
    protected int mScreenHeightDp;

    public BaseUIConfig(Context context, int screenWidthDp, int screenHeightDp, PhoneNumberAuthHelper authHelper) {
        mContext = context;
        mScreenWidthDp = screenWidthDp;
        mScreenHeightDp = screenHeightDp;
        mAuthHelper = authHelper;
    }

    /**
     * The style of the given type, sized for the screen of the page that opens it: rotation is
     * that page's display rotation and orientation its requested orientation. Unknown types give
     * null.
     */
    public static BaseUIConfig getAuthUIConfig(int type, String openid, int state, Context context,
                                               int rotation, int orientation, PhoneNumberAuthHelper authHelper) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortDp = px2dp(context, Math.min(metrics.widthPixels, metrics.heightPixels));
        int longDp = px2dp(context, Math.max(metrics.widthPixels, metrics.heightPixels));
        // A page locked to one orientation keeps it; otherwise its rotation tells.
        boolean landscape = isLandscape(orientation)
                || (!isPortrait(orientation) && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270));
        int widthDp = landscape ? longDp : shortDp;
        int heightDp = landscape ? shortDp : longDp;
        switch (type) {
            case TYPE_FULL_PORT:
                return new FullPortConfig(context, openid, state, widthDp, heightDp, authHelper);
            default:
                return null;
        }
    }

    /**
     * 配置授权页
     */
    public abstract void configAuthPage();

    /**
     * Sets the screen size for the orientation the auth page will have. BEHIND and unspecified
     * orientations keep the size of the page beneath.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        int shortDp = Math.min(mScreenWidthDp, mScreenHeightDp);
        int longDp = Math.max(mScreenWidthDp, mScreenHeightDp);
        if (isPortrait(authPageScreenOrientation)) {
            mScreenWidthDp = shortDp;
            mScreenHeightDp = longDp;
        } else if (isLandscape(authPageScreenOrientation)) {
            mScreenWidthDp = longDp;
            mScreenHeightDp = shortDp;
        }
    }

    /**
     * The "other login" text put on the auth page, marginTop dp below the top of its parent.
     * State 3 is a login, any other state binds a phone.
     */
    protected View initSwitchView(int marginTop, int state) {
        TextView switchTV = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, dp2px(mContext, 50));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.setMargins(0, dp2px(mContext, marginTop), 0, 0);
        switchTV.setText(state == 3 ? "其他方式登录" : "其他手机号绑定");
        switchTV.setTextColor(ContextCompat.getColor(mContext, R.color.font2));
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchTV.setGravity(Gravity.CENTER);
        switchTV.setLayoutParams(params);
        return switchTV;
    }

    private static boolean isPortrait(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
    }

    private static boolean isLandscape(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    private static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
