/*
 * Presents the login screen and starts either WeChat authorization or phone login. Either path
 * first requires agreement to the terms: until AGREE is 1, a click shows AgreementDialog, and
 * confirming it initializes the SDKs and stores the agreement in the app-level preferences. When
 * WeChat is not installed, the alternative-login link is hidden and the main button falls through
 * to phone login. Analytics page timers run only when the agreement was already recorded at
 * creation. The screen registers with FinishActivityManager so MainActivity can close it.
 */
package com.galbevio.kbdao.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jiguang.joperate.api.JOperateInterface;

import com.galbevio.kbdao.BaseApplication;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.FinishActivityManager;
import com.galbevio.kbdao.base.utils.GlobalUtil;
import com.galbevio.kbdao.base.utils.LoginUtil;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.databinding.ActivityWechatLoginBinding;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.AgreementDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WechatLoginActivity extends BaseActivity implements View.OnClickListener {
    public IWXAPI mWxApi;
    /**
     * Stays null unless an agreement flag was set when onCreate ran; onResume checks for that.
     */
    JOperateInterface instance;
    String activityName;
    AgreementDialog dialog;
    private ActivityWechatLoginBinding rootViewBinding;
    /**
     * Read from SPUtils' default store, while the click handlers write the app-level store. The
     * two can differ.
     */
    boolean isAgree;
    /**
     * 0 means not agreed on this screen and 1 means agreed. It starts at 0 on every creation, even
     * if an agreement was stored earlier.
     */
    private int AGREE = 0;
    /**
     * Registered at most once, on the first WeChat attempt, and unregistered in onDestroy.
     */
    private BroadcastReceiver wxRefreshReceiver;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        rootViewBinding = ActivityWechatLoginBinding.inflate(getLayoutInflater());
        View inflate = rootViewBinding.getRoot();
        setContentView(inflate);
        invadeStatusBar();
        setBarColorLight(R.color.transparent);
        FinishActivityManager.getManager().addActivity(this);

        Log.e("notification_message=", "" + getIntent().getStringExtra("message"));
        //埋点
        activityName = getClass().getSimpleName().toLowerCase();
        isAgree = (boolean) SPUtils.getParam(getActivity(), "is_agree_ys_and_xy", false);
        if (isAgree || SPUtils.getSP_APPLevel(getContext()).getBoolean("is_agree_ys_and_xy", false))
            instance = JOperateInterface.getInstance(this);
        // This instance only decides which buttons and label to show. registerToWX creates it
        // again before logging in.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (mWxApi.isWXAppInstalled()) {
            rootViewBinding.ivWechat.setVisibility(View.VISIBLE);
            rootViewBinding.loginText.setText(getString(R.string.wechat_login));
            rootViewBinding.llOtherLogin.setVisibility(View.VISIBLE);
        } else {
            rootViewBinding.ivWechat.setVisibility(View.GONE);
            rootViewBinding.loginText.setText(getString(R.string.global_login));
            rootViewBinding.llOtherLogin.setVisibility(View.GONE);
        }
        // Resets "is_bind_wechat" to false each time the screen is created.
        SPUtils.setParam(this, "is_bind_wechat", false);
        configClickEvent();
    }

    private void configClickEvent() {
        rootViewBinding.wechatLogin.setOnClickListener(this);
        rootViewBinding.ysxy.setOnClickListener(this);
        rootViewBinding.yhzc.setOnClickListener(this);
        rootViewBinding.imgAgree.setOnClickListener(this);
        rootViewBinding.llOtherLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Without a ticked agreement, the dialog's confirm ticks it, stores it, and continues
            // to WeChat. Cancel only dismisses the dialog.
            case R.id.wechat_login:
                if (AGREE == 0) {
                    dialog = new AgreementDialog(getActivity(), new AgreementDialog.OnAgreementListener() {
                        @Override
                        public void onConfirm() {
                            BaseApplication.getInstance().initSDK();
                            AGREE = 1;
                            rootViewBinding.imgAgree.setImageResource(R.drawable.ic_sele);
                            SPUtils.getSP_APPLevel(getContext()).edit()
                                    .putBoolean("is_agree_ys_and_xy", true).apply();
                            registerToWX();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    registerToWX();
                }

                break;
            case R.id.yhzc:
                JumpActivityHelp.jumpToYHXY(WechatLoginActivity.this);
                break;
            case R.id.ysxy:
                JumpActivityHelp.jumpToYSZC2(getContext());
                break;
            // Toggles the tick and the stored app-level agreement together.
            case R.id.img_agree:
                if (AGREE == 0) {
                    rootViewBinding.imgAgree.setImageResource(R.drawable.ic_sele);
                    AGREE = 1;
                    SPUtils.getSP_APPLevel(getContext()).edit()
                            .putBoolean("is_agree_ys_and_xy", true).apply();
                } else {
                    rootViewBinding.imgAgree.setImageResource(R.drawable.ic_nor);
                    AGREE = 0;
                    SPUtils.getSP_APPLevel(getContext()).edit()
                            .putBoolean("is_agree_ys_and_xy", false).apply();

                }
                break;
            // Same gate as the WeChat button, but confirm continues to phone login.
            case R.id.ll_other_login:
                if (AGREE == 0) {
                    dialog = new AgreementDialog(getActivity(), new AgreementDialog.OnAgreementListener() {
                        @Override
                        public void onConfirm() {
                            BaseApplication.getInstance().initSDK();
                            AGREE = 1;
                            rootViewBinding.imgAgree.setImageResource(R.drawable.ic_sele);
                            SPUtils.getSP_APPLevel(getContext()).edit()
                                    .putBoolean("is_agree_ys_and_xy", true).apply();
                            startPhoneLogin();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    startPhoneLogin();
                }
                break;
        }
    }

    /*
     *@描述： 进入手机登录页
     */
    private void startPhoneLogin() {
        // With a SIM ready, one-click login (which falls back to the code login itself);
        // otherwise the code login. Both log in (state 3).
        if (LoginUtil.isPhoneAvailable(this)) {
            new LoginFastController(this, null, 3, getWindowManager().getDefaultDisplay().getRotation(),
                    getRequestedOrientation(), null, null);
            return;
        }
        Intent intent = new Intent(this, CodeLoginActivity.class);
        intent.putExtra("state", 3);
        startActivity(intent);
    }

    /**
     * Registers the app with WeChat, plus a receiver that re-registers it whenever WeChat
     * broadcasts its refresh action, then sends the auth request. Without WeChat installed it
     * falls back to phone login.
     */
    private void registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (mWxApi.isWXAppInstalled()) {
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
            if (wxRefreshReceiver == null) {
                wxRefreshReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                    }
                };
                IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
                // The refresh comes from the WeChat app, so the receiver is exported, as Android 14 requires.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(wxRefreshReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    // Before API 33 the receiver-flag overload does not exist, so the two-argument
                    // form is used.
                    registerReceiver(wxRefreshReceiver, filter);
                }
            }
            wxLogin();
        } else {
            startPhoneLogin();
        }
    }

    /**
     * Repeats the install check because the method is public. It logs two analytics events, then
     * sends a SendAuth request with scope "snsapi_userinfo" and state "wechat_sdk". The response
     * is not handled in this class.
     */
    public void wxLogin() {
        if (!mWxApi.isWXAppInstalled()) {
            ToastFormat toastFormat = new ToastFormat(this, "您还未安装微信客户端");
            toastFormat.show();
            return;
        }
        buryPoint("wechat_login");
        buryPoint2("new_wechat_login");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk";
        mWxApi.sendReq(req);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers start only when instance was created in onCreate.
        if (instance != null) {
            instance.onEventTimerStart(activityName);
            //埋点
            MobclickAgent.onPageStart(activityName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses a showing agreement dialog when leaving, unless the activity is finishing.
        if (dialog != null && !WechatLoginActivity.this.isFinishing())
            dialog.dismiss();
        //埋点
        if (isAgree) {
            // Gated by isAgree. When it is true, onCreate created instance, so the call has a
            // target.
            instance.onEventTimerEnd(activityName);
            MobclickAgent.onPageEnd(activityName);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if registerToWX registered the receiver.
        if (wxRefreshReceiver != null)
            unregisterReceiver(wxRefreshReceiver);
        super.onDestroy();
    }


    /**
     * Sends the same event name to both analytics SDKs with no parameters. JOperateInterface is
     * fetched here regardless of the agreement flag.
     */
    private void buryPoint(String per) {
        MobclickAgent.onEvent(getActivity(), per);
        JOperateInterface.getInstance(this).onEvent(per, null);
    }

    /**
     * Attaches the device ID, keyed "deviceid" for JOperate and "deviceId" for Umeng. A failed put
     * is only printed, and the event is still sent.
     */
    private void buryPoint2(String per) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceid", GlobalUtil.newDeviceID);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        JOperateInterface.getInstance(this).onEvent(per, jsonObject);
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", GlobalUtil.newDeviceID);
        MobclickAgent.onEventObject(this, per, map);
    }

}
