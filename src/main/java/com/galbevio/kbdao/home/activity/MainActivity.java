/*
 * Hosts the app's bottom tab navigation and its launch-time checks. The page state is restored
 * into MainPageManager before the layout is set, and that same instance then becomes the
 * RadioGroup listener. After the views are wired, onCreate handles a push-notification launch, may
 * prompt about disabled notifications, and asks the update manager to check for a new APK. The
 * three managers are created lazily and shared through the provide methods. Other screens switch
 * tabs through the check methods, or through result code 23.
 */
package com.galbevio.kbdao.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.FinishActivityManager;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.home.view.HintNotifyDialog;
import com.galbevio.kbdao.jpush.JExtraBean;
import com.galbevio.kbdao.main.MainDialogManager;
import com.galbevio.kbdao.main.MainPageManager;
import com.galbevio.kbdao.main.MainUpdateAPKManager;
import com.galbevio.kbdao.question.fastmemory.FastmemoryCardsActivity;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.work.knowledeg.activity.GuideActivity;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements HomeFragment.setHindBottomListener {
    MainPageManager mainPageManager;
    MainUpdateAPKManager mainUpdateAPKManager;
    MainDialogManager mainDialogManager;
    private CardView mCvMainNavigation;
    private RadioGroup mRgMainNavigation;
    private RadioButton mRbHome;
    private RadioButton mRbTest;
    private RadioButton mRbMaterial;
    private RadioButton mRbLive;
    private RadioButton mRbMine;
    private boolean neverShowNotifyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        provideMainPageManager().onRestoreInstanceState(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must run before configView, which uses mRgMainNavigation and would otherwise get a null
        // view.
        initView();

        setOpenDoubleBack(true);


        configView();

        //处理推送跳转
        handleIntent();
        //检查通知栏权限
        checkNotificationChannel();
        //更新apk
        provideUpdateManager().checkUpdateAPK();
    }

    private void initView() {

        // Closes every activity registered with FinishActivityManager, such as
        // WechatLoginActivity, which adds itself. Back then does not return to the login screen.
        FinishActivityManager.getManager().finishAllActivity();
        mCvMainNavigation = findViewById(R.id.cv_main_navigation);

        mRgMainNavigation = findViewById(R.id.rg_main_navigation);
        mRbHome = findViewById(R.id.rb_home);
        mRbTest = findViewById(R.id.rb_test);
        mRbMaterial = findViewById(R.id.rb_material);
        mRbLive = findViewById(R.id.rb_live);
        mRbMine = findViewById(R.id.rb_mine);

    }

    private void configView() {
        setTitle("考霸岛");
        mRgMainNavigation.setOnCheckedChangeListener(provideMainPageManager());

    }


    /**
     * The manager is created on the first call and reused afterwards, so state restore, tab
     * changes and state save all act on one object.
     */
    public MainPageManager provideMainPageManager() {
        if (mainPageManager == null) {
            mainPageManager = new MainPageManager(this);

        }
        return mainPageManager;
    }

    /**
     * Passes the shared dialog manager, creating it first if needed.
     */
    public MainUpdateAPKManager provideUpdateManager(){
        if (mainUpdateAPKManager==null){
            mainUpdateAPKManager = new MainUpdateAPKManager(this, provideDialogManager());
        }
        return mainUpdateAPKManager;
    }


    public MainDialogManager provideDialogManager() {
        if (mainDialogManager == null) {
            mainDialogManager = new MainDialogManager();
        }
        return mainDialogManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update manager sees every result, whatever the request code, before the tab handling
        // below.
        provideUpdateManager().onActivityResult(requestCode, resultCode, data);
        // Request 23 maps result codes to tabs: 1 opens mine, 2 opens live and 3 opens test. Any
        // other code leaves the current tab unchanged.
        if (requestCode == 23) {
            //得到新Activity关闭后返回的数据
            //resultCode对应点击的底部状态标识
            switch (resultCode) {
                case 1:
                    checkMine();
                    break;
                case 2:
                    checkLive();
                    break;
                case 3:
                    checkTest();
                    break;
            }
        }

    }

    /**
     * performClick checks the button, so the RadioGroup's listener (MainPageManager) runs just as
     * for a user tap.
     */
    public void checkHome() {
        mRbHome.performClick();
    }

    public void checkTest() {
        mRbTest.performClick();
    }

    public void checkMaterial() {
        mRbMaterial.performClick();
    }

    public void checkLive() {
        mRbLive.performClick();
    }

    public void checkMine() {
        mRbMine.performClick();
    }


    @Override
    public void onHindBottomListener(Boolean hindStasus) {
        if (hindStasus) {
            mCvMainNavigation.setVisibility(View.GONE);
        } else {
            mCvMainNavigation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page state that onCreate hands back to the same manager.
        provideMainPageManager().onSaveInstanceState(outState);
    }


    /**
     * The Rx chain only runs once subscribe is called. On success it opens GuideActivity with type
     * 1 and the course's examIntroduction, and MyObserver receives the outcome.
     */
    public void jumpToLetter() {
        Module.getIns().provideExamManager().getCurrentCourse(false,5).doOnSuccess(new Consumer<Course>() {
            @Override
            public void accept(Course course) throws Exception {
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "致新入岛民的一封信");
                intent.putExtra("examIntroduction",course.examIntroduction);
                startActivity(intent);
            }
        }).subscribe(new MyObserver());
    }

    /**
     * Runs on every launch and first clears the JPush badge count to 0. The payload is taken from
     * the intent's URI, or if that is empty from the "JMessageExtra" extra.
     */
    void handleIntent() {
        JPushInterface.setBadgeNumber(this, 0); //角标消息数
        if (getIntent() != null) {
            String data = null;
            if (getIntent().getData() != null) {
                data = getIntent().getData().toString();
            }
            if (TextUtils.isEmpty(data)) {
                if (getIntent().getExtras() != null) {
                    data = getIntent().getExtras().getString("JMessageExtra");
                }
            }
            if (TextUtils.isEmpty(data)) {
                return;
            }
            try {
                // optString returns an empty string when "n_extras" is absent. Gson then yields
                // null, so no screen opens. Any non-null bean opens FastmemoryCardsActivity with
                // from=4 and sets HomeFragment.rfData to 2, whatever the bean's fields hold.
                // Malformed JSON is caught and ignored.
                JSONObject json = new JSONObject(data);
                String  extras = json.optString("n_extras");
                StringBuilder sb = new StringBuilder();
                String str = extras;
                sb.append("extras:" + str + "\n");
                LogUtils.e("sb----" + sb.toString());
                JExtraBean jBean = new Gson().fromJson(extras, JExtraBean.class);
                if (jBean != null) {
                    HomeFragment.rfData = 2;
                    Intent intent = new Intent(getActivity(), FastmemoryCardsActivity.class);
                    intent.putExtra("from", 4);
                    startActivity(intent);
                }

            } catch (Exception e) {

            }
        } else {
            LogUtils.e("没有得到参数----");
        }
    }

    /**
     * The prompt is shown only when the never-show flag is false, "sp_main_notify_dialog" is true,
     * notifications are off, and at least 604800 seconds (seven days) have passed. With nothing
     * stored, the default of now minus 604800 gives a difference of exactly 604800, so the first
     * check passes.
     */
    private void checkNotificationChannel() {
        boolean neverShow = (boolean) SPUtils.getParam(this, "sp_never_notify_dialog", false);
        if (neverShow) {   //永不提示
            return;
        }

        boolean mainNotifyDialog = (boolean) SPUtils.getParam(this, "sp_main_notify_dialog", false);
        if (mainNotifyDialog && !isNotificationEnabled()) {
            //一周显示一次
            long ti = System.currentTimeMillis() / 1000;
            long lastTime = (long) SPUtils.getParam(this, "sp_show_notify_last_time", ti - 60 * 60 * 24 * 7);
            if (ti - lastTime >= 60 * 60 * 24 * 7) {
                if (!isNotificationEnabled()) {
                    //没有开启系统通知
                    setUIHintSystemNotifi();
                }
            }
        }
    }

    /**
     * Returns false if the query throws, so a failure is treated as notifications being off.
     */
    private boolean isNotificationEnabled() {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * Opens the system notification settings page for this package, in a new task.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The checkbox state is kept in neverShowNotifyDialog and persisted only when the user goes to
     * settings or cancels the dialog. The last-shown time is written in seconds as soon as the
     * dialog appears, which starts the next seven-day wait whatever the user chooses.
     */
    private void setUIHintSystemNotifi() {
        HintNotifyDialog hindDialog = new HintNotifyDialog(getContext(), "开启通知", true, null) {
            @Override
            protected void gotoSetting() {
                gotoSet();

                SPUtils.setParam(MainActivity.this, "sp_never_notify_dialog", neverShowNotifyDialog);
            }

            @Override
            public void checkedChanged(CompoundButton buttonView, boolean isChecked) {
                neverShowNotifyDialog = isChecked;
            }
        };
        hindDialog.show();
        SPUtils.setParam(MainActivity.this, "sp_show_notify_last_time", System.currentTimeMillis() / 1000);

        hindDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SPUtils.setParam(MainActivity.this, "sp_never_notify_dialog", neverShowNotifyDialog);

            }
        });

    }
}
