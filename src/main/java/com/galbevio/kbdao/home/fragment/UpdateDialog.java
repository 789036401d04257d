/*
 * Shows the new version's details and installs it in steps. The button first requires a download
 * URL, then the right to install apps; without that right, the system setting opens for result,
 * and the host must forward that result to onActivityResult here. startDownload binds
 * DownloadServise2, and the listener set on the bound service drives the progress bar. On
 * completion the listener unbinds and opens the installer. isBindService is the shared guard that
 * keeps binding and unbinding to once each, and dismiss releases any live binding.
 */
package com.galbevio.kbdao.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.AppConfig;
import com.galbevio.kbdao.databinding.DialogUpdateBinding;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.downfiles.DownloadServise2;
import com.lib.ui.ToastManage;

import java.io.File;

/**
 * 新版本升级弹窗
 * <p>
 * Shows the new version and its tips. "立即更新" downloads the APK through DownloadServise2 with
 * the progress in the dialog, then opens the installer. A forced update cannot be closed. Without
 * the right to install apps the system setting for it opens first; MainActivity hands its result
 * back through onActivityResult.
 */
public class UpdateDialog extends Dialog {

    /**
     * onActivityResult ignores every other request code, so the host's own request codes must
     * differ from this one.
     */
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 99;

    private final Activity mActivity;
    private final MainActivity mMainActivity;
    private final AppConfig mAppConfig;
    private DialogUpdateBinding mRootViewBinding;
    private boolean isBindService;

    public UpdateDialog(Activity activity, MainActivity mainActivity, AppConfig appConfig, OnCancelListener cancelListener) {
        super(activity, R.style.Theme_CustomDialog);
        mActivity = activity;
        mMainActivity = mainActivity;
        mAppConfig = appConfig;
        // A forced update keeps the dialog until the new version installs.
        setCancelable(!appConfig.forceUpdateFlag);
        // Dialog calls this listener only on a cancel, such as back or a touch outside, not when
        // dismiss is called directly.
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        mRootViewBinding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(mRootViewBinding.getRoot());
        mRootViewBinding.tvUpdateTitle.setText("发现新版本 V" + mAppConfig.versionName);
        mRootViewBinding.tvUpdateContent.setText(mAppConfig.updateTips);
        mRootViewBinding.rlProgress.setVisibility(View.GONE);
        mRootViewBinding.tvUpdate.setText("立即更新");
        mRootViewBinding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL stops here, before the permission check, so the settings
                // screen never opens for a download that could not start.
                if (TextUtils.isEmpty(mAppConfig.downloadUrl)) {
                    ToastManage.getInstance().showToast(getContext(), "APK文件资源还未准备好,请稍后更新");
                    return;
                }
                if (mActivity.getPackageManager().canRequestPackageInstalls()) {
                    startDownload();
                } else {
                    Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    // The settings screen is started from mMainActivity rather than the dialog, so
                    // its result lands in that activity.
                    mMainActivity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_INSTALL_PERMISSION) {
            if (mActivity.getPackageManager().canRequestPackageInstalls()) {
                startDownload();
            } else {
                ToastManage.getInstance().showToast(getContext(), "请允许安装应用后再更新");
            }
        }
    }

    private void startDownload() {
        // Repeat clicks, or a second permission result, do not start a second bind while one is
        // live.
        if (isBindService) {
            return;
        }
        mRootViewBinding.tvUpdate.setVisibility(View.GONE);
        mRootViewBinding.rlProgress.setVisibility(View.VISIBLE);
        mRootViewBinding.seekProgress.setProgress(0);
        mRootViewBinding.tvProgress.setText("0%");
        Intent intent = new Intent(mMainActivity, DownloadServise2.class);
        intent.putExtra("download_url", mAppConfig.downloadUrl);
        // The flag is true only if bindService succeeded, so a failed bind leaves later clicks
        // free to try again.
        isBindService = mMainActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadServise2 downloadServise = ((DownloadServise2.DownloadBinder) service).getService();
            downloadServise.setOnProgressListener(new DownloadServise2.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    // FINISHED is compared exactly, and every other value is read as a fraction of
                    // the download.
                    if (fraction == DownloadServise2.FINISHED) {
                        mRootViewBinding.seekProgress.setProgress(100);
                        mRootViewBinding.tvProgress.setText("100%");
                        // The button's click listener is replaced below, so later clicks reopen
                        // the installer instead of downloading again.
                        unbind();
                        installApk();
                        mRootViewBinding.tvUpdate.setText("立即安装");
                        mRootViewBinding.tvUpdate.setVisibility(View.VISIBLE);
                        mRootViewBinding.tvUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                installApk();
                            }
                        });
                    } else {
                        // The cast truncates, so a fraction of 0.257 shows as 25%, not 26%.
                        int percent = (int) (fraction * 100);
                        mRootViewBinding.seekProgress.setProgress(percent);
                        mRootViewBinding.tvProgress.setText(percent + "%");
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void unbind() {
        if (isBindService) {
            // The flag is cleared first, so a dismiss after completion does not call unbindService
            // again on a connection that is no longer registered.
            isBindService = false;
            mMainActivity.unbindService(conn);
        }
    }

    /**
     * Opens the installer on the downloaded file through the FileProvider.
     */
    private void installApk() {
        File apkFile = new File(mActivity.getExternalFilesDir(null), DownloadServise2.APK_NAME);
        try {
            // getUriForFile throws if the file lies outside the provider's configured paths. That
            // exception, like a failed start of the installer, is only logged, and the dialog
            // stays open.
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Without this read grant, the installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            XLog.e(e);
        }
    }

    @Override
    public void dismiss() {
        // Closing the dialog mid-download releases the binding, so the service connection does not
        // outlive the dialog.
        unbind();
        super.dismiss();
    }
}
