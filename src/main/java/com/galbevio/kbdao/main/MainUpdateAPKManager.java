/*
 * Checks whether a newer app version is available and, if so, asks the main dialog manager to
 * queue the update dialog. `checkUpdateAPK` merges the server config with the release-channel
 * config. It compares the resulting version code with the installed one and then calls
 * `allowShowUpdateDialog`. The manager runs the callback that builds and shows the dialog, and the
 * dismiss listener tells the manager when it closes. Activity results are passed through to the
 * dialog only while it is on screen.
 */
package com.galbevio.kbdao.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.AppConfig;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.fragment.UpdateDialog;
import com.galbevio.kbdao.platform.ReleaseChannel;
import com.lib.util.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;

/**
 * 检查升级APK.
 */
public class MainUpdateAPKManager {
    //服务端配置
    AppConfig mAppConfig;
    /**
     * Created only when the dialog manager runs the queued callback, so it stays null until the
     * first update dialog is shown.
     */
    UpdateDialog updateDialog;
    MainActivity mainActivity;

    //主弹窗管理器
    MainDialogManager mainDialogManager;

    public MainUpdateAPKManager(MainActivity mainActivity, MainDialogManager mainDialogManager) {
        this.mainActivity = mainActivity;
        this.mainDialogManager = mainDialogManager;
    }

    /**
     * 检查APK更新版本
     */
    public void checkUpdateAPK() {
        // The release-channel config is zipped with the server config, so the version check runs
        // only after both have arrived. If either source fails, no dialog is requested and the
        // empty error handler drops the failure.
        // Both sources are observed on the main thread: the zip function may show the dialog.
        Module.getIns().getDataAPI().getKBDAPI().getAppConfigs().observeOn(AndroidSchedulers.mainThread())
                .zipWith(Module.getIns().getPlatformVM().getReleaseChannelConfig().observeOn(AndroidSchedulers.mainThread()), new BiFunction<AppConfig, ReleaseChannel, Object>() {
                    @Override
                    public Object apply(AppConfig appConfig, ReleaseChannel releaseChannel) throws Exception {

                        XLog.enableThreadInfo().e(releaseChannel);

                        // When a channel config exists, its version name, download URL,
                        // force-update flag, AI flag and version code replace the server values;
                        // without one the server config is used as it is.
                        if (releaseChannel != null) {
                            appConfig.versionName = releaseChannel.versionName;
                            appConfig.downloadUrl = releaseChannel.downloadUrl;
                            appConfig.forceUpdateFlag = releaseChannel.forceUpdateFlag;
                            appConfig.aiOpenFlag = releaseChannel.aiOpenFlag;
                            appConfig.versionCode = releaseChannel.versionCode;
                        }

                        // Stored in the field because the queued dialog callback reads it later,
                        // possibly after this function has returned.
                        mAppConfig = appConfig;


                        // Only a strictly higher remote code asks for the dialog: with remote 25
                        // and installed 24 it is requested; with 24 and 24 nothing happens.
                        if (mAppConfig.versionCode > CommonUtil.getVersionCode(mainActivity)) {
                            allowShowUpdateDialog();
                        }
                        // The value is discarded, since the stream is turned into a Completable
                        // right after the zip.
                        return "";
                    }
                }).toCompletable()
                .subscribe(new MyObserver() {
                    @Override
                    public void error(UnDealException e) throws Exception {
                    }
                });
    }

    /**
     * 通过弹窗队列请求显示 更新APK的弹窗
     */
    public void allowShowUpdateDialog() {
        // The dialog is not shown here; the manager calls executeShowDialog when the update
        // dialog's turn in its queue comes.
        mainDialogManager.allowShowUpdateAPKDialog(new MainDialogManager.ExecuteQueueCallback() {
            @Override
            public void executeShowDialog() {
                updateDialog = new UpdateDialog(mainActivity, mainActivity, mAppConfig, null);
                updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Reporting the close lets the manager go on to the next dialog in its
                        // queue.
                        mainDialogManager.closedUpdateAPKDialog();
                    }
                });
                updateDialog.show();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while no update dialog is visible are ignored.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
