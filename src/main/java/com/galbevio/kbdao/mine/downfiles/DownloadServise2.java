/*
 * Binding starts the download: onBind reads the address and calls downloadApk, which removes any
 * old file, enqueues the request and then registers a content observer for progress and a receiver
 * for completion. Both callbacks compare against the downloadId set by enqueue, and both run on
 * the main thread, so the listener is called there too. The observer and receiver are registered
 * only once each and are removed in onDestroy. The listener is set by the bound client after
 * binding, so progress reported before it is set is dropped.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elvishew.xlog.XLog;

import java.io.File;

/**
 * 下载新版本安装包
 * <p>
 * Bound with the extra "download_url", it downloads the APK through the DownloadManager to the
 * app's external files folder as galbevio.apk, the file that the install step hands to the
 * FileProvider. Progress goes to the listener as a fraction from 0 to 1; once the file is
 * complete its address (a file:// uri) is saved under "apk" in the "apk" preferences and the
 * listener gets FINISHED.
 */
public class DownloadServise2 extends Service {

    /**
     * 下载完成
     */
    public static final float FINISHED = 2f;

    /**
     * Both the download destination and the completion check build the path from this name, so the
     * two always point at the same file.
     */
    public static final String APK_NAME = "galbevio.apk";

    private final DownloadBinder binder = new DownloadBinder();
    private OnProgressListener onProgressListener;
    /**
     * Stays -1 until enqueue, and the receiver ignores broadcasts whose id differs.
     */
    private long downloadId = -1;
    private DownloadChangeObserver downloadObserver;
    private BroadcastReceiver downLoadBroadcast;

    public class DownloadBinder extends Binder {
        public DownloadServise2 getService() {
            return DownloadServise2.this;
        }
    }

    public interface OnProgressListener {
        /**
         * fraction is the downloaded share from 0 to 1, or FINISHED once the file is complete.
         */
        void onProgress(float fraction);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system calls onBind on the first bind; a later bind with an equal intent gets the
        // same binder back without starting another download.
        String url = intent.getStringExtra("download_url");
        downloadApk(url);
        return binder;
    }

    private void downloadApk(String url) {
        // A missing address is only logged: the binder is still returned, but no observer or
        // receiver is registered and the listener is never called.
        if (url == null) {
            XLog.e("没有安装包地址");
            return;
        }
        File apkFile = new File(getExternalFilesDir(null), APK_NAME);
        // Removing the old file first means the existence check in the receiver can only succeed
        // for the file this download writes.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalFilesDir(this, null, APK_NAME);
        request.setTitle("新版本下载");
        request.setDescription("下载中通知栏提示");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        downloadId = downloadManager.enqueue(request);
        XLog.i("开始下载安装包 downloadid:" + downloadId);
        // Registered after enqueue, so downloadId already holds this download's id when the first
        // callback compares against it.
        registerContentObserver();
        registerBroadcast();
    }

    /**
     * The downloaded share of the file, or -1 when the DownloadManager does not know the size
     * yet.
     */
    private float queryProgress() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                long downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // The total stays unknown (not above 0) at the start, which gives -1; 3,000,000 of
                // 12,000,000 bytes gives 0.25.
                if (total > 0) {
                    return (float) downloaded / total;
                }
            }
        } catch (Exception e) {
            XLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also reached when there is no row for the id or the query throws.
        return -1;
    }

    private void registerContentObserver() {
        if (downloadObserver == null) {
            downloadObserver = new DownloadChangeObserver();
            // notifyForDescendants is true, so any change under the app's downloads fires
            // onChange, which is why onChange queries by downloadId.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    private void registerBroadcast() {
        if (downLoadBroadcast == null) {
            downLoadBroadcast = new DownLoadBroadcast();
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The DownloadManager's broadcast comes from the system, so the receiver is exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(downLoadBroadcast, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(downLoadBroadcast, filter);
            }
        }
    }

    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            float fraction = queryProgress();
            // An unknown size (-1) is not passed on, so the listener only ever sees values from 0
            // to 1 here.
            if (fraction >= 0 && onProgressListener != null) {
                onProgressListener.onProgress(fraction);
            }
        }
    }

    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is sent when a download ends, whether it succeeded or not.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != downloadId) {
                return;
            }
            File apkFile = new File(getExternalFilesDir(null), APK_NAME);
            // A failed download leaves no file, so it is logged and the listener never hears
            // FINISHED.
            if (!apkFile.exists()) {
                XLog.e("安装包下载失败");
                return;
            }
            // Saved before FINISHED is reported, so a listener that reads "apk" on FINISHED finds
            // the new address; apply writes to disk in the background.
            getSharedPreferences("apk", MODE_PRIVATE).edit()
                    .putString("apk", Uri.fromFile(apkFile).toString())
                    .apply();
            if (onProgressListener != null) {
                // FINISHED is 2, outside the 0 to 1 progress range, so the listener can tell
                // completion from progress.
                onProgressListener.onProgress(FINISHED);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each registration is undone only if it was made, which covers a bind with no address.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
        if (downLoadBroadcast != null) {
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }
}
