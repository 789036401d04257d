/*
 * Sets up a full-screen portrait one-tap phone-number auth page on the inherited mAuthHelper, in a
 * login variant when state is 3 and a phone-binding variant for any other state. configAuthPage
 * installs it in a fixed order: a click listener that reacts to SDK UI codes, a reset of custom
 * views, one "switch_msg" view that opens CodeLoginActivity with state and openid, and finally the
 * style built by getAuthUIConfig. getAuthUIConfig picks the orientation, refreshes the screen
 * size, sizes the privacy dialog from the width and returns the built AuthUIConfig.
 */
package com.galbevio.kbdao.home.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.activity.CodeLoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {

    private final String TAG = "全屏竖屏样式";

    /**
     * Only the value 3 is tested: it selects the fast_login_logo image and the login button text,
     * while every other value gets the bind-phone image and bind text.
     */
    private final int state;
    /**
     * Not used on the auth page itself; it is only forwarded to CodeLoginActivity under the
     * "openId" extra.
     */
    private final String openid;

    public FullPortConfig(Context context, String openid, int state, int mScreenWidthDp, int mScreenHeightDp, PhoneNumberAuthHelper authHelper) {
        super(context, mScreenWidthDp, mScreenHeightDp, authHelper);
        this.openid = openid;
        this.state = state;
    }


    /**
     * Listener, view registration and UI config all go to the same mAuthHelper, so calling this
     * again replaces the earlier setup rather than building a second page.
     */
    @Override
    public void configAuthPage() {

        //设置点击事件
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Empty or null input leaves jsonObject null, while malformed JSON yields an empty
                // object, so optString and optBoolean then return their defaults.
                JSONObject jsonObject;
                try {
                    jsonObject = TextUtils.isEmpty(jsonObj) ? null : new JSONObject(jsonObj);
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }

                // Unknown codes fall to default and do nothing; apart from logging, only the
                // button code (analytics) and the three back codes (closing the page) have
                // effects.
                switch (code) {
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700002":
                        jsonObject.optBoolean("isChecked");
                        // Two events are sent per click, one plain and one tagged with the device
                        // id, so both counters see each tap on the one-tap button.
                        Module.getIns().provideBuryingPointManager().eventUpload("fast_login");
                        Module.getIns().provideBuryingPointManager().eventUploadWithDeviceId("new_fast_login");
                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700010":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        // Both back paths and the default back button end in quitLoginPage, so the
                        // page closes however the user backs out.
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        mAuthHelper.quitLoginPage();
                        break;
                    default:
                        break;
                }
            }
        });
        // Clears XML and view configs, including the privacy-page ones, registered earlier on the
        // helper so only the switch view added next remains from this config.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();
        // The view from initSwitchView(80, state) is attached with root view id 0, and its
        // CustomInterface handles taps instead of the SDK.
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                //设置切换文字
                .setView(initSwitchView(80,state))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    // The context passed in here is used to start the activity, while mContext
                    // only builds the Intent.
                    @Override
                    public void onClick(Context context) {
                        Module.getIns().provideBuryingPointManager().eventUpload("other_login");
                        Module.getIns().provideBuryingPointManager().eventUploadWithDeviceId("new_other_login");
                        //其他方式登录
                        Intent intent = new Intent(mContext, CodeLoginActivity.class);
                        // Only state 3 passes through; any other value is sent as 0, for example
                        // state 5 arrives as 0.
                        intent.putExtra("state", state == 3 ? state : 0);
                        intent.putExtra("openId", openid);
                        context.startActivity(intent);
                    }
                })
                .build());
        // 通过setAuthUIConfig修改授权页样式
        mAuthHelper.setAuthUIConfig(getAuthUIConfig(false));
    }

    /**
     * privacyState sets the initial checkbox state; configAuthPage passes false, so the page opens
     * with the agreement unchecked.
     */
    public AuthUIConfig getAuthUIConfig(boolean privacyState) {

        // Loaded once and reused as both the login button background and the privacy dialog button
        // background.
        Drawable bg_login_btn = mContext.getDrawable(R.drawable.bg_login_btn);
        // 8.0 上使用跟随下层Activity的方向
        int screenOrientation;
        // Only API 26 exactly follows the activity underneath; every other level, 27 included,
        // uses sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Runs before mScreenWidthDp is read below, so the logo width and dialog width use
        // whatever size it sets for this orientation.
        updateScreenSize(screenOrientation);
        int dialogHeight = mScreenHeightDp;
        // The dialog takes 80% of the width, truncated: a 360 dp screen gives 288 dp, and 411 dp
        // gives 328.
        int dialogWidth = (int) (mScreenWidthDp * 0.8f);
        // The Y offsets stack the page top to bottom: slogan at 355, number at 380, button at 460
        // with height 52, and the privacy line at 530. A logo height of -2 and a button width of
        // -1 are passed to the SDK as given.
        return new AuthUIConfig.Builder()
                .setScreenOrientation(screenOrientation)
                .setStatusBarColor(0xffDFF5EF)
                .setLightColor(true)
                .setStatusBarHidden(false)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setBottomNavColor(Color.TRANSPARENT)
                .setNavHidden(false)
                .setNavColor(0xffDFF5EF)
                .setNavText("")
                .setNavReturnHidden(true)
                .setLogoImgPath(state == 3 ?
                        "fast_login_logo" :
                        "login_bind_phone")
                .setLogoOffsetY(0)
                .setLogoWidth(mScreenWidthDp)
                .setLogoHeight(-2)
                .setSloganTextColor(0xff999999)
                .setSloganTextSizeDp(14)
                .setSloganOffsetY(355)
                .setNumberColor(0xff222222)
                .setNumberSize(28)
                .setNumFieldOffsetY(380)
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setLogBtnText(state == 3 ?
                        "一键登录" :
                        "一键绑定")
                .setLogBtnTextColor(0xffFFFFFF)
                .setLogBtnTextSize(18)
                .setLogBtnWidth(-1)
                .setLogBtnHeight(52)
                .setLogBtnMarginLeftAndRight(50)
                .setLogBtnBackgroundDrawable(bg_login_btn)
                .setLogBtnOffsetY(460)
                .setLogBtnToastHidden(true)
                .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setPrivacyOffsetY(530)
                .setPrivacyState(privacyState)
                .setProtocolGravity(Gravity.START)
                .setPrivacyMargin(30)
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.font4), Color.parseColor("#20B18B"))
                .setPrivacyTextSize(14)
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《示例应用用户协议》", "https://www.app-site.example/contract/agreement")
                .setAppPrivacyTwo("《用户隐私政策》", "https://www.app-site.example/contract/privacy")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyConectTexts(new String[]{"、", "、"})
                .setPrivacyOperatorIndex(2)
                .setCheckedImgDrawable(mContext.getDrawable(R.drawable.ic_sele))
                .setUncheckedImgDrawable(mContext.getDrawable(R.drawable.ic_nor))
                .setSwitchAccHidden(true)
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebHiddeProgress(true)
                .setWebNavTextColor(0xff222222)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextSizeDp(16)
                .setWebNavReturnImgPath("toolbar_one_icon_nav_back")
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertMaskIsNeedShow(false)
                .setPrivacyAlertMaskAlpha(0.6f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertWidth(dialogWidth)
                .setPrivacyAlertHeight(270)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleContent("你是否已阅读并同意")
                .setPrivacyAlertTitleOffsetY(25)
                .setPrivacyAlertTitleTextSize(18)
                .setPrivacyAlertTitleColor(0xff222222)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertBefore("为了更好地保障您的合法权益，请您阅读并同意")
                .setPrivacyAlertContentBackgroundColor(Color.WHITE)
                .setPrivacyAlertContentTextSize(15)
                .setPrivacyAlertContentVerticalMargin(25)
                .setPrivacyAlertContentBaseColor(0xff222222)
                .setPrivacyAlertContentHorizontalMargin(30)
                .setPrivacyAlertContentAlignment(8388611)
                .setPrivacyAlertContentColor(0xff20B18B)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnBackgroundImgDrawable(bg_login_btn)
                .setPrivacyAlertBtnContent("同意并继续")
                .setPrivacyAlertBtnHeigth(52)
                .setPrivacyAlertBtnWidth(240)
                .setPrivacyAlertBtnHorizontalMargin(40)
                .setPrivacyAlertBtnVerticalMargin(0)
                .create();
    }
}
