/*
 * Decides the first screen after launch. onCreate checks whether the privacy agreement is recorded
 * in either preference store. If it is not, onCreate shows the agreement group and waits: cancel
 * closes the activity, and confirm records consent, calls BaseApplication.initSDK and continues.
 * next() takes the app info from the cache, or fetches it once, and hands it to route(). route()
 * picks MainActivity, LaunchActivity or WechatLoginActivity, passes on any notification message,
 * and finishes this activity.
 */
package com.galbevio.kbdao.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.BaseApplication;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.databinding.ActivitySplashBinding;
import com.galbevio.kbdao.home.activity.LaunchActivity;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.activity.WechatLoginActivity;
import com.galbevio.kbdao.home.bean.AppInfoBean;
import com.galbevio.kbdao.vm.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * 启动页：首次启动先同意隐私协议，有引导图时进入引导页，已登录进首页，否则进登录页
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding rootViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootViewBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(rootViewBinding.getRoot());
        // The intro group stays hidden on every path; only the agreement group changes visibility.
        rootViewBinding.groupIntroduce.setVisibility(View.GONE);
        // The agreement may be recorded in either preference store.
        boolean isAgree = (boolean) SPUtils.getParam(this, "is_agree_ys_and_xy", false)
                || SPUtils.getSP_APPLevel(this).getBoolean("is_agree_ys_and_xy", false);
        if (isAgree) {
            rootViewBinding.groupAgreement.setVisibility(View.GONE);
            // The return keeps the agreement click handlers below from ever being installed once
            // consent exists.
            next();
            return;
        }
        rootViewBinding.groupAgreement.setVisibility(View.VISIBLE);
        new SplashAgreementController(this, rootViewBinding).config();
        rootViewBinding.tvCancel.setOnClickListener(v -> finish());
        rootViewBinding.tvConfirm.setOnClickListener(v -> {
            // Consent is written only to the app-level store, which the check above also reads;
            // the SDK init runs after it is recorded.
            SPUtils.getSP_APPLevel(this).edit().putBoolean("is_agree_ys_and_xy", true).apply();
            BaseApplication.getInstance().initSDK();
            next();
        });
    }

    /**
     * The guide pages come from the app info cached under "sp_app_info", which is fetched here
     * first when there is none; LaunchActivity marks them seen with "sp_hind_launch".
     */
    private void next() {
        AppInfoBean infoBean = SPUtils.getObject(this, "sp_app_info");
        if (infoBean != null) {
            route(infoBean);
            return;
        }
        // observeOn puts both callbacks, and so route's startActivity and finish, on the UI
        // thread.
        getNetData().getAppInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<AppInfoBean>() {
            @Override
            public void success(AppInfoBean appInfoBean) throws Exception {
                // A null result is not cached, so the next launch fetches again; routing still
                // goes on with null.
                if (appInfoBean != null) {
                    SPUtils.setObject(SplashActivity.this, "sp_app_info", appInfoBean);
                }
                route(appInfoBean);
            }

            @Override
            public void error(UnDealException ex) throws Exception {
                XLog.e("获取app信息数据失败");
                // A failed fetch still routes. With null info the guide pages are skipped, so the
                // user lands on the main or login page.
                route(null);
            }
        });
    }

    private void route(AppInfoBean infoBean) {
        Class<?> target;
        // Login is checked first, so a logged-in user never sees the guide pages, even unseen
        // ones.
        if (UserManager.sharedInstance().isUserLogin(this)) {
            target = MainActivity.class;
        } else if (infoBean != null && !TextUtils.isEmpty(infoBean.getUserGuideImages())
                && !(boolean) SPUtils.getParam(this, "sp_hind_launch", false)) {
            target = LaunchActivity.class;
        } else {
            target = WechatLoginActivity.class;
        }
        Intent intent = new Intent(this, target);
        String message = getIntent().getStringExtra("Notification_message");
        // The message is forwarded only to MainActivity and dropped for the other targets.
        // JSONObject.quote escapes it, so a message of say hi "x" becomes {"n_extras":"say hi
        // \"x\""}.
        if (target == MainActivity.class && !TextUtils.isEmpty(message)) {
            // a tapped notification's extras (MyReceiver), in the form MainActivity.handleIntent reads
            intent.putExtra("JMessageExtra", "{\"n_extras\":" + JSONObject.quote(message) + "}");
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from the next page does not
        // return here.
        finish();
    }
}
