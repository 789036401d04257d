/*
 * Drives the push-reminder settings screen with three rows: the system-notification switch, the
 * push time and the WeChat reminder. Each onResume reads notification permission from the system
 * again, because the user may return from system settings. It also refetches the user config into
 * userConfig, which the render methods and the time picker read. Picking a time sends an update
 * request, stores the time only after the server confirms it, re-renders, and logs analytics to
 * two services. The hint dialog built in onCreate is shown only if notifications were off at
 * creation.
 */
package com.galbevio.kbdao.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.joperate.api.JOperateInterface;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.UserConfig;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ChooseTimeDialog;
import com.lib.ui.HintTwoDialog;
import com.lib.ui.KeyValueItemOne;
import com.lib.ui.ToastManage;
import com.lib.ui.ToolbarOne;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingPushActivity extends BaseActivity {
    private ToolbarOne mToolbar;
    private TextView mTvTitle;
    /**
     * Shared state: it is written in onCreate (an empty instance), by the config fetch and by a
     * confirmed time update. The row renders and the picker's initial value read it.
     */
    private UserConfig userConfig;
    private FSwitchButton mSbTongzhi;
    private KeyValueItemOne mKvioPushTime;
    private KeyValueItemOne mKioWx;
    private RelativeLayout mClTip;
    /**
     * Kept as a field so its own confirm listener can dismiss it before opening settings.
     */
    HintTwoDialog hintTwoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push);
        initView();
        // Gives the first render a non-null config before the server answer arrives, so the rows
        // show their empty defaults.
        userConfig = new UserConfig();
        setUIWXRemind();
        setUIHintSystemNotifi();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // All three steps rerun on every resume, so a permission change made in system settings is
        // reflected on return and the config is refetched.
        setUISystemNotifiToggle();
        setUIPushTime();
        peUpdateUserConfig();
    }

    /**
     * Notification state is checked only once, at creation, so the hint is not shown again on
     * later resumes.
     */
    private void setUIHintSystemNotifi() {
        hintTwoDialog = new HintTwoDialog(this,true,null);
        hintTwoDialog.setDialog("系统通知已关闭","开启以后可接受复习推送提醒","开启通知",R.color.main_color, R.drawable.selector_hint_dialog2_bt_confirm2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintTwoDialog.dismiss();
                gotoSet();
            }
        });
        if (isNotificationEnabled()) {
            hintTwoDialog.dismiss();
        }else {
            hintTwoDialog.show();
        }
    }

    private void showPickTime() {
        ChooseTimeDialog hintTimeDialog = new ChooseTimeDialog(getContext(), new ChooseTimeDialog.OnChoosedListener() {
            @Override
            public void choosed(String deadLine) {
                updatePushTime(deadLine);
                // Analytics are logged right after the request is started, so the event is
                // recorded whether or not the update succeeds.
                buryPoint(deadLine);
            }
        });
        // The picker preselects the current push time, or gets null when there is no config.
        hintTimeDialog.show(userConfig == null ? null : userConfig.pushTime);
    }

    /**
     * userConfig.pushTime changes only in complete, after the server accepts the time, so the row
     * never shows a time the server did not accept.
     */
    private void updatePushTime(String deadLine) {
        getNetData().updateUserPushTime(deadLine)
                .subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        userConfig.pushTime = deadLine;
                        setUIPushTime();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        // The server kept the earlier time, so that one stays shown.
                        setUIPushTime();
                        ToastManage.getInstance().showToast(getContext(), "设置失败");
                    }
                });
    }

    //获取用户的配置
    private void peUpdateUserConfig() {
        // Callbacks are moved to the main thread because they touch views. Both the success and
        // error paths re-render, so the rows show either the fetched config or whatever userConfig
        // already held.
        getNetData().getUserConfig().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserConfig>() {
                    @Override
                    public void success(UserConfig resultData) throws Exception {
                        userConfig = resultData;
                        setUIPushTime();
                        setUIWXRemind();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        ToastManage.getInstance().
                                showDebugToast(getContext(),

                                        "拉取时间失败：" + e);
                        setUIPushTime();
                        setUIWXRemind();
                    }
                });
    }

    //微信提醒
    private void setUIWXRemind() {
        //微信提醒
        if (userConfig == null || !userConfig.pushFlag) {
            mKioWx.getmTv_content().setText("待打开");
            mKioWx.getmTv_content().setTextColor(getColor(R.color.font4));
        } else {
            mKioWx.getmTv_content().setText("已打开");
            mKioWx.getmTv_content().setTextColor(getColor(R.color.main_color));
        }

        //点击后跳转微信提醒引导页
        mKioWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打点
                MobclickAgent.onEvent(getActivity(), "setting_click_push_switch");
                // The same event name goes to both Umeng and JOperate before the guide page opens.
                JOperateInterface.getInstance(SettingPushActivity.this).onEvent("setting_click_push_switch", null);

                JumpActivityHelp.jumpToWXGuide(getActivity());
            }
        });
    }

    //系统通知
    private void setUISystemNotifiToggle() {
        if (isNotificationEnabled()) {
            // The switch mirrors the system permission, and the tip row becomes clickable only
            // while notifications are off.
            mSbTongzhi.setChecked(true, false, false);

            mClTip.setOnClickListener(null);
        } else {
            mSbTongzhi.setChecked(false, false, false);
            mClTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoSet();
                }
            });
        }

        //切换开关时跳转 通知设置 界面
        mSbTongzhi.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton switchButton) {
                gotoSet();
            }
        });

    }

    private void gotoSet() {
        Intent localIntent = new Intent();
        // The action string and package extra open this app's own notification page, and NEW_TASK
        // is set on the intent before it is started.
        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    /**
     * isNotificationEnabled：是否打开了系统通知权限
     */
    private boolean isNotificationEnabled() {
        // Starts false so that a thrown query counts as disabled, which shows the hint, greys the
        // time background and blocks the picker.
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private void initView() {
        mToolbar = (ToolbarOne) findViewById(R.id.toolbar);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mSbTongzhi = (FSwitchButton) findViewById(R.id.sb_tongzhi);
        mKvioPushTime = (KeyValueItemOne) findViewById(R.id.kvio_push_time);
        mKioWx = (KeyValueItemOne) findViewById(R.id.kio_wx);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mClTip = (RelativeLayout) findViewById(R.id.cl_tip);
        registerClickFinish(mToolbar.getIvBack());
    }

    /**
     * 推送时间设置
     */
    private void setUIPushTime() {
        // The padding is reapplied on every render, whatever the branch.
        int horizontalPadding = UIUtils.dip2px(getContext(), 10);
        int verticalPadding = UIUtils.dip2px(getContext(), 6);
        mKvioPushTime.getmTv_content().setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // An absent or empty time hides the label. When a time is set, the background shows the
        // notification state: highlighted when notifications are enabled, dark when they are not.
        if (userConfig == null || TextUtils.isEmpty(userConfig.pushTime)) {
            mKvioPushTime.getmTv_content().setVisibility(View.GONE);
        } else {
            mKvioPushTime.getmTv_content().setVisibility(View.VISIBLE);
            //有推送时间，按系统通知是否开启设置背景
            if (isNotificationEnabled()) {
                mKvioPushTime.getmTv_content().setBackgroundResource(R.drawable.bg_1234_limit_high);
            } else {
                mKvioPushTime.getmTv_content().setBackgroundResource(R.drawable.bg_1234_limit_dark);
            }
        }
        mKvioPushTime.getmTv_content().setText(userConfig.pushTime);
        mKvioPushTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only while system notifications are enabled, and otherwise the
                // click does nothing.
                if (isNotificationEnabled()) {
                    showPickTime();
                }
            }
        });
    }

    private void buryPoint(String strTime) {
        // 极光
        JSONObject properties = new JSONObject();
        // A failed put is caught, so the JOperate event and the Umeng event are still sent.
        try {
            properties.put("setting_push_time", strTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The event and property names are swapped between the two services: JOperate gets event
        // "pushtime" with property "setting_push_time", and Umeng gets the reverse.
        JOperateInterface.getInstance(this).onEvent("pushtime", properties);

        // 友盟
        Map<String, Object> map = new HashMap<>();
        map.put("pushtime", strTime);
        MobclickAgent.onEventObject(this, "setting_push_time", map);
    }
}
