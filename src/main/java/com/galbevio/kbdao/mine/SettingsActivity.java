/*
 * Shows the settings screen: account rows (phone, WeChat binding, logout, account deletion), links
 * to four agreement pages, and the app version with an in-app update path. Each onResume refetches
 * the user and the app config. The user callback decides which account rows show and then checks
 * WeChat binding through getOpenId. The config callback wires the agreement links and compares
 * version codes. An update goes through downLoadCs, which needs the install-unknown-apps
 * permission, binds DownloadServise2 and installs the APK when the service reports completion; the
 * permission and installer screens report back through onActivityResult.
 */
package com.galbevio.kbdao.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.AppConfig;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.home.activity.LoginFastController;
import com.galbevio.kbdao.home.activity.LoginSuccessKt;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.mine.downfiles.DownloadServise2;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.HintOneDialog;
import com.lib.ui.HintTwoDialog;
import com.lib.ui.KeyValueItemOne;
import com.lib.ui.ToastManage;
import com.lib.ui.ToolbarOne;
import com.lib.util.CommonUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class SettingsActivity extends BaseActivity {

    /**
     * The same id is used to create the WeChat API object and for every registerApp call,
     * including the one made by the refresh receiver.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private KeyValueItemOne quitAccount;

    private KeyValueItemOne versionCode;
    private ToolbarOne settingToolbar;
    private KeyValueItemOne agreement;
    private KeyValueItemOne privacyAgreement;
    private KeyValueItemOne collectionChecklistUserinfo;
    private KeyValueItemOne collectionChecklistOtherinfo;
    private KeyValueItemOne bdPhoneNumber;
    private KeyValueItemOne closeAccount;
    private TextView mTvGroupAccount;
    private TextView mTvGroupApp;
    private TextView other;
    // 账户信息
    User user = UserManager.sharedInstance().getCurrentLoginUser();

    private KeyValueItemOne bdWechat;
    /**
     * Kept as a field so onActivityResult can dismiss it once the install permission has been
     * granted.
     */
    HintTwoDialog hintTwoDialog;
    /**
     * Created in toBindWechat; wxLogin and the refresh receiver both dereference it, so wxLogin
     * must not run before toBindWechat has created it.
     */
    public IWXAPI mWxApi;
    /**
     * Registered at most once, on the first bind attempt; null means there is nothing to
     * unregister in onDestroy.
     */
    private BroadcastReceiver wxRefreshReceiver;
    /**
     * Created by initProgressBar when a download starts, advanced by the service callback and
     * dismissed on a missing APK address or when the installer returns.
     */
    private ProgressDialog progress;
    /**
     * Last config from refreshAppGroup; the update click handler reads downloadUrl from the
     * callback parameter, not from this field.
     */
    private AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds;
        // the white bar is paired with dark status icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor((getResources().getColor(R.color.white)));
        //设置状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // initView must run before any row is touched, since every later step dereferences the row
        // fields.
        initView();
        registerClickFinish(settingToolbar.getIvBack());
        // Shows the local version name right away; refreshAppGroup may replace it with an update
        // prompt once the config arrives.
        String versionName = CommonUtil.getVersionName(getContext());
        versionCode.setContent(versionName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both groups reload on every resume, so returning from another screen shows the current
        // account and config state.
        refreshUserInfoGroup();
        refreshAppGroup();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if toBindWechat ran, so it is unregistered only in that case.
        if (wxRefreshReceiver != null)
            unregisterReceiver(wxRefreshReceiver);
        super.onDestroy();
    }

    private void refreshUserInfoGroup() {
        // Fetches the current user; on success the phone is cached under sp_user_phone, the field
        // is replaced and the rows are rebuilt. No error override is given here, so a failed fetch
        // leaves the rows as they were.
        getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<User>() {
                    @Override
                    public void success(User user) throws Exception {
                        SPUtils.setParam(SettingsActivity.this, "sp_user_phone", user.mobile);
                        SettingsActivity.this.user = user;
                        applyUserInfo();
                    }
                });
    }

    private void applyWechatInfo() {
        // Binding is looked up only when both a member id and a username exist; otherwise the row
        // goes straight to the bind prompt.
        if (user != null && !TextUtils.isEmpty(user.username) && !TextUtils.isEmpty(user.memberId)) {
            getOpenId(user.memberId, user.username);
        } else {
            setWechatToBind();
        }
    }

    private void setWechatToBind() {
        // Shows the bind label and makes the row start the WeChat auth flow.
        bdWechat.setContent("去绑定");
        bdWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBindWechat();
            }
        });
    }

    private void applyUserInfo() {
        // WeChat state is refreshed first, independently of which account rows end up visible.
        applyWechatInfo();
        // A missing member id counts as logged out, so the whole account group is hidden.
        if (user == null || TextUtils.isEmpty(user.memberId)) {
            mTvGroupAccount.setVisibility(View.GONE);
            bdPhoneNumber.setVisibility(View.GONE);
            other.setVisibility(View.GONE);
            quitAccount.setVisibility(View.GONE);
            closeAccount.setVisibility(View.GONE);
            //未登录
        } else {
            // Logged in without a phone: the row reads unbound, but logout and deletion stay
            // available.
            if (TextUtils.isEmpty(user.mobile)) {
                //手机号为空
                mTvGroupAccount.setVisibility(View.VISIBLE);
                bdPhoneNumber.setVisibility(View.VISIBLE);
                bdPhoneNumber.setContent("未绑定");
                applyAccountManager();
            } else if (user.mobile.startsWith("2")) {
                //手机号以2开头时不显示账号管理
                mTvGroupAccount.setVisibility(View.GONE);
                bdPhoneNumber.setVisibility(View.GONE);
                other.setVisibility(View.GONE);
                quitAccount.setVisibility(View.GONE);
                closeAccount.setVisibility(View.GONE);
            } else {
                //普通用户，绑定了手机号的
                mTvGroupAccount.setVisibility(View.VISIBLE);
                bdPhoneNumber.setVisibility(View.VISIBLE);
                // Masks the middle four digits, e.g. 13812345678 becomes 138****5678; the fixed
                // indices assume an 11-digit number.
                String mobile = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7, 11);
                bdPhoneNumber.setContent(mobile);
                applyAccountManager();
            }
        }
    }

    private void applyAccountManager() {
        // Called only for logged-in users whose phone row is shown; it reveals the other-options
        // header, the delete row and the logout row and attaches their handlers.
        other.setVisibility(View.VISIBLE);
        closeAccount.setVisibility(View.VISIBLE);
        closeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToDeleteAccount(getActivity()
                );
            }
        });
        quitAccount.setVisibility(View.VISIBLE);
        quitAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout asks for confirmation first; nothing changes unless the confirm button is
                // pressed.
                final HintOneDialog hintOneDialog = new HintOneDialog(getActivity(), true, null);
                hintOneDialog.setDialog("确定退出账号？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintOneDialog.dismiss();
                        // Order: local logout, then RESULT_OK for the caller, then action type 1,
                        // then the fast-login controller with mode 3, the current display rotation
                        // and this activity's requested orientation. Both of its callbacks finish
                        // this screen, so it closes whichever path the controller takes.
                        UserManager.sharedInstance().logout(getActivity());
                        setResult(RESULT_OK);
                        LoginSuccessKt.setActionType(1);
                        new LoginFastController(getContext(), null, 3,
                                getActivity().getWindowManager().getDefaultDisplay().getRotation(),
                                SettingsActivity.this.getRequestedOrientation(), new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                });
                hintOneDialog.show();
            }
        });
    }

    private void refreshAppGroup() {
        // Loads the app config; each agreement row gets a click handler only if an entry with that
        // exact title exists, otherwise the row stays inert.
        getNetData().getAppConfigs().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<AppConfig>() {
                    @Override
                    public void success(AppConfig appConfig) throws Exception {
                        SettingsActivity.this.appConfig = appConfig;

                        // Each agreement opens a web view with the entry's detail converted to
                        // HTML; the trailing numbers 8 to 11 differ per page and are passed
                        // through unchanged.
                        final AppConfig.AgreementListDTO temp = getItem(appConfig, "用户协议");
                        if (temp != null) {
                            agreement.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JumpActivityHelp.jumpToWebview(getActivity(),
                                            "用户协议", TextTransform.toIntactHtml_TestPage(temp.detail), 8
                                    );
                                }
                            });
                        }

                        final AppConfig.AgreementListDTO temp2 = getItem(appConfig, "隐私政策");
                        if (temp2 != null) {
                            privacyAgreement.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JumpActivityHelp.jumpToWebview(getActivity(),
                                            "隐私政策", TextTransform.toIntactHtml_TestPage(temp2.detail), 9
                                    );
                                }
                            });
                        }

                        final AppConfig.AgreementListDTO temp3 = getItem(appConfig, "个人信息收集清单");
                        if (temp3 != null) {
                            collectionChecklistUserinfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JumpActivityHelp.jumpToWebview(getActivity(),
                                            "个人信息收集清单", TextTransform.toIntactHtml_TestPage(temp3.detail), 10
                                    );
                                }
                            });
                        }
                        final AppConfig.AgreementListDTO temp4 = getItem(appConfig, "第三方信息共享清单");
                        if (temp4 != null) {
                            collectionChecklistOtherinfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JumpActivityHelp.jumpToWebview(getActivity(),
                                            "第三方信息共享清单", TextTransform.toIntactHtml_TestPage(temp4.detail), 11
                                    );
                                }
                            });
                        }

                        // Compares the server versionCode with the installed one: e.g. server 42
                        // against local 41 shows the server name with an update hint, while an
                        // equal or lower code, or any exception here, shows the local name as up
                        // to date.
                        String versionName = CommonUtil.getVersionName(getContext());
                        try {
                            int apiVersionCode = appConfig.versionCode;
                            int localVersionCode = CommonUtil.getVersionCode(getContext());
                            if (apiVersionCode > localVersionCode) {
                                versionCode.setContent(appConfig.versionName + "（新版本，点击更新）");
                                versionCode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty download URL means no APK is ready yet, so the
                                        // user is told to update later.
                                        if (TextUtils.isEmpty(appConfig.downloadUrl)) {
                                            ToastManage.getInstance().showToast(getContext(), "APK文件资源还未准备好,请稍后更新");
                                        } else {
                                            // The URL is saved under Config/apkurl before
                                            // downloading so onActivityResult can restart the
                                            // download once the install permission is granted.
                                            final SharedPreferences config = getSharedPreferences("Config", MODE_PRIVATE);
                                            config.edit().putString("apkurl", appConfig.downloadUrl).apply();
                                            downLoadCs(appConfig.downloadUrl);
                                        }
                                    }
                                });
                            } else {
                                versionCode.setContent(versionName + "（已是最新）");
                            }
                        } catch (Exception e) {
                            XLog.e(e);
                            versionCode.setContent(versionName + "（已是最新）");
                        }
                    }
                });
    }

    private void getOpenId(String memberId,
                           String userName) {
        // Asks the server for this member's WeChat open id: a non-empty id means bound and the row
        // shows the username, an empty one reverts to the bind prompt. On error the row is blanked
        // and no click handler is set here.
        getNetData().getOpenId(memberId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void success(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            //如果已绑定
                            bdWechat.setContent(userName);
                        } else {
                            //没绑定过
                            setWechatToBind();
                        }
                    }

                    @Override
                    public void error(UnDealException e) {
                        bdWechat.setContent("");
                    }
                });
    }

    private void toBindWechat() {
        // The API object is recreated on every bind attempt; the receiver reads the field, so it
        // always re-registers the newest instance.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Without the WeChat client installed nothing else happens: no flag, no receiver and no
        // auth request.
        if (!mWxApi.isWXAppInstalled()) {
            new ToastFormat(this, "您还未安装微信客户端").show();
            return;
        }
        //注册到微信
        mWxApi.registerApp(WX_APP_ID);
        SPUtils.setParam(this, "is_bind_wechat", true);
        // Created and registered only once per activity; later attempts reuse it, so onDestroy has
        // a single registration to undo.
        if (wxRefreshReceiver == null) {
            wxRefreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //将该app注册到微信
                    mWxApi.registerApp(WX_APP_ID);
                }
            };
            IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
            // The refresh comes from the WeChat app, so the receiver is exported, as Android 14 requires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(wxRefreshReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(wxRefreshReceiver, filter);
            }
        }
        wxLogin();
    }

    public void wxLogin() {
        // Auth request for the user-info scope with a fixed state string; it relies on mWxApi
        // created in toBindWechat.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk";
        mWxApi.sendReq(req);
    }

    /**
     * Bound in downLoadCs; once connected it subscribes to the service's progress, drives the
     * dialog, and unbinds and installs on completion.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadServise2.DownloadBinder binder = (DownloadServise2.DownloadBinder) service;
            DownloadServise2 downloadServise = binder.getService();
            // 接口回调，下载进度
            downloadServise.setOnProgressListener(new DownloadServise2.OnProgressListener() {

                @Override
                public void onProgress(float fraction) {
                    // Fractions map to percent, e.g. 0.37 gives 37.
                    progress.setProgress((int) (fraction * 100));
                    // A fraction equal to costtime is the completion signal; isBindService is
                    // cleared right after unbinding, so this block runs only once.
                    if (fraction == costtime && isBindService) {
                        progress.setProgress(100);
                        unbindService(conn);
                        isBindService = false;
                        // The downloaded file's address is read from preferences apk/apk; an empty
                        // value aborts the install and closes the dialog.
                        final SharedPreferences preferences = getSharedPreferences("apk", Context.MODE_PRIVATE);
                        String apk = preferences.getString("apk", "");
                        if (TextUtils.isEmpty(apk)) {
                            ToastManage.getInstance().showToast(getContext(), "无法获取APK文件地址");
                            progress.dismiss();
                        } else {
                            ToastManage.getInstance().showDebugToast(getContext(), apk);
                            installApk(apk);
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Completion value for onProgress; normal fractions become percent, so 2f would read as 200
     * and is replaced by 100.
     */
    private static final float costtime = 2f;

    private void installApk(String apkUrl) {
        // Installs the fixed file galbevio.apk from the app's external files directory.
        File apkFile = new File(getContext().getExternalFilesDir(null), "galbevio.apk");
        Uri uri;
        try {
            // Apps targeting API 24 or later must share the file as a FileProvider content URI
            // with read permission granted; older targets may pass a plain file URI.
            if (getContext().getApplicationInfo().targetSdkVersion >= 24) {
                uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", apkFile);
            } else {
                uri = android.net.Uri.fromFile(apkFile);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Started for a result so the installer's return closes the progress dialog in
            // onActivityResult; a failure here is only printed.
            startActivityForResult(intent, INSTALL_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProgressBar() {
        // Cannot be dismissed by back or an outside touch, so it stays until the download flow
        // closes it.
        progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setProgress(1);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
    }

    private void downLoadCs(final String url) {
        // The install permission gates the whole download; without it a dialog sends the user to
        // this app's unknown-sources setting under request 99.
        boolean hasInstallPermission = getContext().getPackageManager().canRequestPackageInstalls();
        if (hasInstallPermission) {
            initProgressBar();
            // The previous package is deleted before the new download is bound.
            removeOldApk();
            Intent intent = new Intent(this, DownloadServise2.class);
            intent.putExtra("download_url", url);
            // 绑定服务
            isBindService = bindService(intent, conn, BIND_AUTO_CREATE);
        } else {
            hintTwoDialog = new HintTwoDialog(getContext(), true, null);
            hintTwoDialog.setDialog("提示", "请允许" + CommonUtil.getAppName(getContext()) + "安装应用", "去开启安装权限",
                    R.color.white, R.drawable.selector_hint_dialog2_bt_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri packageURI = Uri.parse("package:" + "com.galbevio.kbdao");
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            startActivityForResult(intent, 99);
                        }
                    });
            hintTwoDialog.show();
        }
    }

    private boolean isBindService;

    // 删除旧安装包
    private void removeOldApk() {
        // Reads the previous download's address from apk/apk and returns when it is empty;
        // otherwise the address is parsed as a URI, resolved to a file path and deleted if it is a
        // regular file.
        final SharedPreferences preferences = getSharedPreferences("apk", MODE_PRIVATE);
        final String apk = preferences.getString("apk", "");
        XLog.i("文件地址：" + apk);
        if (TextUtils.isEmpty(apk))
            return;
        XLog.e(apk);
        File file = new File(CommonUtil.getRealPathFromURI(getContext(), Uri.parse(apk)));
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Request code for the installer screen, checked in onActivityResult.
     */
    private final int INSTALL_REQUEST_CODE = 888;

    /**
     * Linear search for the first entry whose title equals target exactly, returning null when
     * none matches; target is the receiver of equals, so a null title is just skipped.
     */
    private AppConfig.AgreementListDTO getItem(AppConfig appConfig, String target) {
        for (int i = 0; i < appConfig.agreementList.size(); i++) {
            AppConfig.AgreementListDTO item = appConfig.agreementList.get(i);
            if (target.equals(item.title)) {
                return item;
            }
        }
        return null;
    }

    private void initView() {
        settingToolbar = (ToolbarOne) findViewById(R.id.setting_toolbar);
        bdPhoneNumber = (KeyValueItemOne) findViewById(R.id.bd_phone_number);
        bdWechat = (KeyValueItemOne) findViewById(R.id.bd_wechat);
        agreement = (KeyValueItemOne) findViewById(R.id.agreement);
        privacyAgreement = (KeyValueItemOne) findViewById(R.id.privacy_agreement);
        collectionChecklistUserinfo = (KeyValueItemOne) findViewById(R.id.collection_checklist_userinfo);
        collectionChecklistOtherinfo = (KeyValueItemOne) findViewById(R.id.collection_checklist_otherinfo);
        versionCode = (KeyValueItemOne) findViewById(R.id.version_code);
        closeAccount = (KeyValueItemOne) findViewById(R.id.close_account);
        quitAccount = (KeyValueItemOne) findViewById(R.id.quit_account);
        other = (TextView) findViewById(R.id.tv_group_other);
        mTvGroupAccount = (TextView) findViewById(R.id.tv_group_account);
        mTvGroupApp = (TextView) findViewById(R.id.tv_group_app);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 with RESULT_OK passes success on to the caller and closes this screen.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 99) {//请允许来自非应用市场的应用
            // Back from the unknown-sources setting: if the permission is now granted, the dialog
            // closes and the download restarts from the URL saved in Config/apkurl.
            if (getPackageManager().canRequestPackageInstalls()) {
                if (hintTwoDialog != null) {
                    hintTwoDialog.dismiss();
                }
                final SharedPreferences config = getSharedPreferences("Config", MODE_PRIVATE);
                final String apkurl = config.getString("apkurl", "");
                if (TextUtils.isEmpty(apkurl)) {
                    ToastManage.getInstance().showToast(getContext(), "下载地址无效");
                } else {
                    downLoadCs(apkurl);
                }
            } else {
                ToastManage.getInstance().showToast(getContext(), "不允许安装应用,将无法使用最新版本");
            }
        } else if (requestCode == INSTALL_REQUEST_CODE) {//app安装
            // The progress dialog closes whatever the installer returns; codes other than OK or
            // canceled are also shown in a debug toast.
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                progress.dismiss();
            } else {
                progress.dismiss();
                ToastManage.getInstance().showDebugToast(this, String.valueOf(resultCode));
            }
        }
    }
}
