/*
 * Configures the phone-number one-tap login page of PhoneNumberAuthHelper as a full-screen
 * portrait page with a privacy-agreement alert. configAuthPage first registers a click listener
 * that logs the SDK's UI event codes and closes the login page on back events. It then clears
 * custom views and XML layouts registered earlier on the shared helper, adds a custom body view
 * and a custom privacy layout, and finally builds the AuthUIConfig. The helper, context and
 * screen-size fields are inherited from BaseUIConfig, and the alert size is derived from the
 * screen size after updateScreenSize runs.
 */
package com.galbevio.kbdao.home.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.galbevio.kbdao.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortPrivacyXmlConfig extends BaseUIConfig {

    /**
     * Passes the context, size and shared helper straight to BaseUIConfig, which holds the
     * mAuthHelper, mContext and screen-size fields used below.
     */
    public FullPortPrivacyXmlConfig(Context context, int width, int height, PhoneNumberAuthHelper mAuthHelper) {
        super(context, width, height, mAuthHelper);
    }

    /**
     * Log tag for every Log.e call in the click listener.
     */
    private final String TAG = "全屏竖屏弹窗样式";

    @Override
    public void configAuthPage() {
        // Each UI event arrives as a string code plus an optional JSON payload.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // jsonObject stays null when the payload is empty. It becomes an empty object when
                // the payload is not valid JSON, in which case optBoolean returns false and
                // optString returns an empty string.
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Codes that are not listed reach default and are ignored. Only 700000, 700010 and
                // 700011 close the login page.
                switch (code) {
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700002":
                        // A toast is shown when isChecked is false or absent from the payload; a
                        // true value shows nothing.
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, "关闭", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700003":
                        // 点击checkbox
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004":
                        //点击协议。name: url:
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700006":
                        Log.e(TAG, "点击授权页一键登录按钮拉起了授权页协议二次弹窗");
                        break;
                    case "700007":
                        Log.e(TAG, "授权页协议二次弹窗已关闭");
                        break;
                    case "700008":
                        Log.e(TAG, "授权页协议二次弹窗点击同意并继续");
                        break;
                    case "700009":
                        Log.e(TAG, "点击授权页协议二次弹窗协议");
                        break;
                    // 700010 and 700011 report the top-left back button and the hardware back key
                    // after userControlAuthPageCancel has handed control back, so this code closes
                    // the page itself.
                    case "700010":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;
                    default:
                        break;
                }
            }
        });

        // Clears all four kinds of registration on the shared helper, so that only the views added
        // below stay attached.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        // Places the view from initSwitchView in the auth page body under the key switch_msg; its
        // click callback does nothing.
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350, 0))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {

                    }
                })
                .build());

        // Uses the dialog_confirm layout for the privacy screen. The delegate binds tv_cancel
        // after inflation, so tapping it calls quitPrivacyPage.
        mAuthHelper.addPrivacyRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.dialog_confirm, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAuthHelper.quitPrivacyPage();
                            }
                        });
                    }
                }).build());


        // Sensor portrait is the default. On API level 26 exactly, the page uses
        // SCREEN_ORIENTATION_BEHIND instead.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Must run before the alert size is computed, because that size is read from
        // mScreenHeightDp and mScreenWidthDp.
        updateScreenSize(screenOrientation);

        // 自定义协议弹窗尺寸参数
        int privacyAlertHeightDp = (int) (mScreenHeightDp / 2.0f); // 屏幕高度的一半
        // The int casts truncate. For a 360 by 641 dp screen the alert is 270 dp wide (360 * 3 /
        // 4.0) and 320 dp tall (641 / 2.0 = 320.5, cut to 320).
        int privacyAlertWidthDp = (int) (mScreenWidthDp * 3 / 4.0f); // 屏幕宽度的四分之三
        // Takes the two dp sizes and the same screenOrientation. Alert display and auto-login are
        // both enabled, so an unchecked agreement leads to the centred alert first. A tap on the
        // mask does not close it, because setTapPrivacyAlertMaskCloseAlert is false.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 运营商协议项前导文字
                .setPrivacyBefore("阅读同意")
                // 自定义协议一
                .setAppPrivacyOne("《自定义隐私协议》", "https://test.h5.app.example/user")
                // 自定义协议二
                .setAppPrivacyTwo("《百度》", "https://www.baidu.com")
                // 自定义协议字体颜色
                .setAppPrivacyColor(0xff888888, Color.parseColor("#002E00"))
                // 隐藏切换其他登录方式
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true) //隐藏toast
                // 授权页导航栏颜色
                .setNavColor(Color.parseColor("#026ED2"))
                // 状态栏颜色
                .setStatusBarColor(Color.parseColor("#026ED2"))
                // 网页状态栏颜色
                .setWebViewStatusBarColor(Color.parseColor("#026ED2"))
                // 状态栏颜色是否需要深色
                .setLightColor(false)
                // 底部虚拟导航背景色
                .setBottomNavColor(Color.TRANSPARENT)
                // 设置Web页面导航栏文字大小,单位dp
                .setWebNavTextSizeDp(20)
                // 设置授权页Activity页面进入等属性
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 设置运营商协议页面抖动控件的抖动路径
                .setProtocolShakePath("protocol_shake")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 设置授权页的logo
                .setLogoImgPath("mytel_app_launcher")
                // 设置登录按钮的背景
                .setLogBtnBackgroundPath("login_btn_bg")
                // 设置授权页屏幕方向
                .setScreenOrientation(screenOrientation)
                // 协议弹窗是否需要显示 即勾选协议的文字弹窗
                .setPrivacyAlertIsNeedShow(true)
                // 设置协议弹窗模式下，点击登录按钮，是否自动勾选协议并登录
                .setPrivacyAlertIsNeedAutoLogin(true)
                // 设置协议弹窗模式下，位于屏幕中间
                .setPrivacyAlertAlignment(Gravity.CENTER)
                // 设置协议弹窗背景的颜色
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                // 设置协议弹窗蒙层透明度
                .setPrivacyAlertMaskAlpha(0.1f)
                // 设置协议弹窗宽度（dp）
                .setPrivacyAlertWidth(privacyAlertWidthDp)
                // 设置协议弹窗高度（dp）
                .setPrivacyAlertHeight(privacyAlertHeightDp)
                // 设置协议弹窗圆角（dp）
                .setPrivacyAlertCornerRadiusArray(new int[]{10,10,10,10})
                // 设置协议弹窗标题（协议勾选框左侧文字）文字大小
                .setPrivacyAlertTitleTextSize(15)
                // 设置协议弹窗标题（协议勾选框左侧文字）文字色值（黑色）
                .setPrivacyAlertTitleColor(Color.BLACK)
                // 设置协议弹窗协议部分文字大小
                .setPrivacyAlertContentTextSize(12)
                // 设置协议弹窗协议部分文字色值 ,示例：蓝色
                .setPrivacyAlertContentColor(Color.BLUE)
                // 设置协议弹窗协议部分基础文字色值，例如前导文字、分隔用文字。示例：红色
                .setPrivacyAlertContentBaseColor(Color.RED)
                // 设置协议弹窗协议部分文字水平间隔
                .setPrivacyAlertContentHorizontalMargin(40)
                // 设置协议弹窗协议部分对齐方式：居中
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                // 设置协议弹窗协议部分文字垂直间隔
                .setPrivacyAlertContentVerticalMargin(30)
                // 设置协议弹窗按钮部分文字颜色
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                // 设置点击协议弹窗按钮文字颜色
                .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
                // 设置协议弹窗展示动画
                .setPrivacyAlertEntryAnimation("in_activity")
                // 设置协议弹窗退出动画
                .setPrivacyAlertExitAnimation("out_activity")
                // 设置协议弹窗按钮位置
                .setPrivacyAlertBtnGrivaty(new int[]{15, 11})
                // 设置协议弹窗标题信息
                .setPrivacyAlertTitleContent("阅读协议")
                // 设置协议弹窗按钮文字内容
                .setPrivacyAlertBtnContent("确定")
                // 设置协议弹窗按钮水平间隔
                .setPrivacyAlertBtnHorizontalMargin(40)
                // 设置协议弹窗按钮垂直间隔
                .setPrivacyAlertBtnVerticalMargin(0)
                // 设置协议弹窗蒙层点击是否关闭弹窗
                .setTapPrivacyAlertMaskCloseAlert(false)
                .setCheckBoxMarginTop(0)
                .create());
    }
}
