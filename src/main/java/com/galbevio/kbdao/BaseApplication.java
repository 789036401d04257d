package com.galbevio.kbdao;

import android.app.Application;
import android.provider.Settings;

import cn.jiguang.joperate.api.JOperateInterface;
import cn.jpush.android.api.JPushInterface;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.base.utils.GlobalUtil;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.kongqw.network.monitor.NetworkMonitorManager;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

import skin.support.SkinCompatManager;

/**
 * The Application: sets up logging, the app's Module, skin support and the network monitor at
 * start, and the SDKs that need the user's consent once the privacy agreement is accepted.
 */
public class BaseApplication extends Application {

    public static boolean DEVELOP_DEBUG_MODE = false;

    private static BaseApplication instance;
    private boolean sdkInited;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XLog.init(DEVELOP_DEBUG_MODE ? LogLevel.ALL : LogLevel.INFO);
        // Errors that reach no observer (MyObserver hands some on) go to the log.
        RxJavaPlugins.setErrorHandler(throwable -> XLog.e("Rx", throwable));
        Module.getIns().init(this);
        SkinCompatManager.withoutActivity(this);
        NetworkMonitorManager.getInstance().init(this);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "kbdao");
        // The agreement may be recorded in either preference store.
        if ((boolean) SPUtils.getParam(this, "is_agree_ys_and_xy", false)
                || SPUtils.getSP_APPLevel(this).getBoolean("is_agree_ys_and_xy", false)) {
            initSDK();
        }
    }

    /**
     * Starts the SDKs that may run only after the user agreed to the privacy policy. Safe to call
     * more than once.
     */
    public synchronized void initSDK() {
        if (sdkInited) return;
        sdkInited = true;
        GlobalUtil.newDeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "kbdao", UMConfigure.DEVICE_TYPE_PHONE, "");
        JPushInterface.init(this);
        JOperateInterface.getInstance(this);
    }
}
