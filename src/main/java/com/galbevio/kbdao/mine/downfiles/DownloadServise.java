/*
 * Bound Android service that keeps a list of PDF download records in step with the system
 * DownloadManager and reports changes to one static listener. Binding with task type 1 loads the
 * stored records on an IO thread, refreshes them from DownloadManager, resets records whose
 * finished file is gone and saves them, then on the main thread keeps the list and starts the
 * content observer and the completion receiver. downloadFile needs that load to have finished,
 * since it returns early while the list is null. The observer re-reads progress for every record
 * on each change, and the receiver settles the final state. Writes to the shared list and its
 * saves synchronize on the list itself.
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.data.model.PDF;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 下载管理
 */
public class DownloadServise extends Service {

    /**
     * Key of the int extra read in onBind; when the extra is absent the type defaults to 1, which
     * starts the load.
     */
    public static final String KEY_TASK_TYPE = "task type";

    private DownloadBinder binder;
    /**
     * Stays null until the bind-time load delivers its result, and downloadFile checks this to
     * refuse early requests.
     */
    private List<PDF> pdfs;

    private DownloadChangeObserver downloadObserver; //下载进度监听
    private BroadcastReceiver downLoadBroadcast;    //下载完成、通知点击广播
    private ScheduledExecutorService scheduledExecutorService;    //保存下载信息的线程池
    private Disposable loadDisposable;


    /**
     * Static, so every instance and the instance setter share this one callback.
     */
    public static FileStateListener fileStateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    public class DownloadBinder extends Binder {
        public DownloadServise getService() {
            return DownloadServise.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only type 1 starts loading; any other value returns the binder with the list still null,
        // so downloadFile will not run.
        int type = intent.getIntExtra(KEY_TASK_TYPE, 1);
        if (type == 1) {
            loadDisposable = Single.create(new SingleOnSubscribe<List<PDF>>() {
                @Override
                public void subscribe(SingleEmitter<List<PDF>> emitter) throws Exception {
                    List<PDF> list = Module.getIns().getDataAPI().queryDownloadedInfos();
                    // State is refreshed from DownloadManager first, so the missing-file check
                    // below sees the current status rather than the stored one.
                    setNewState(list);
                    for (int i = 0; i < list.size(); i++) {
                        PDF pdf = list.get(i);
                        // This path matches the destination downloadFile gives DownloadManager
                        // (external files dir, no type, name plus ".pdf"); for lectureName "a" it
                        // is <dir>/a.pdf.
                        String filePath = getExternalFilesDir(null) + "/" + pdf.lectureName + ".pdf";
                        File file = new File(filePath);
                        // A record marked successful whose file is gone is reset to
                        // never-downloaded: state -1, id -1, progress 0.
                        if (!file.exists() && pdf.state == DownloadManager.STATUS_SUCCESSFUL) {
                            pdf.state = -1;
                            pdf.downloadId = -1L;
                            pdf.progress = 0.0F;
                        }
                    }
                    Module.getIns().getDataAPI().saveDownLoadInfo(list);
                    emitter.onSuccess(list);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BiConsumer<List<PDF>, Throwable>() {
                        @Override
                        public void accept(List<PDF> localArrayList, Throwable throwable) throws Exception {
                            DownloadServise.this.pdfs = localArrayList;
                            if (fileStateListener != null) {
                                fileStateListener.onProgress(localArrayList);
                            }
                            // The observer and receiver are registered only after the list is set,
                            // because both read it.
                            registerContentObserver();
                            registerBroadcast();
                        }
                    });
        }
        return binder;
    }

    public void setNewState(List<PDF> pdf) {
        for (int i = 0; i < pdf.size(); i++) {
            setNewState(pdf.get(i));
        }
    }

    /**
     * Looks up the record by downloadId and copies progress and status from the first row; with no
     * row the record is left as is, and any exception is swallowed.
     */
    public void setNewState(PDF pdf) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(pdf.downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                double bytes_downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                double bytes_total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Division is in double, so 512 of 2048 bytes gives 0.25, and a total of 0 gives
                // NaN or Infinity rather than an exception.
                pdf.progress = (float) (bytes_downloaded / bytes_total);
                pdf.state = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Called once the last client has unbound. fileStateListener is static, so clearing it
        // here removes the callback for every instance.
        fileStateListener = null;
        return super.onUnbind(intent);
    }

    public interface FileStateListener {
        void onProgress(List<PDF> pdf);
    }

    /**
     * 开始下载文件
     */
    public void downloadFile(final PDF pdf) {
        // The list is created by the bind-time load; before that there is nothing to merge the
        // request into.
        if (pdfs == null) {
            XLog.e("下载管理还没有准备好");
            return;
        }
        XLog.i("请求下载：" + pdf.toString());
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdf.lectureUrl));
        // 设置下载的保存位置
        request.setDestinationInExternalFilesDir(DownloadServise.this,
                null, pdf.lectureName + ".pdf");
        // 设置通知的标题和描述信息
        request.setTitle("讲义：" + pdf.lectureName);
        request.setDescription("下载中通知栏提示");
        // 设置通知显示类型。有下载过程中可见和下载完成可见等
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);    // 允许WiFi和移动网络下载
        request.setVisibleInDownloadsUi(true);
        // 允许媒体扫描
        request.allowScanningByMediaScanner();
        //判断当前是否已存在此文件信息
        synchronized (pdfs) {
            boolean exists = false;
            // The loop does not break, so every entry with the same URL is replaced by the new
            // record.
            for (int i = 0; i < pdfs.size(); i++) {
                if (pdfs.get(i).lectureUrl.equals(pdf.lectureUrl)) {
                    XLog.e("已经存在此file的信息，不重新加入列表");
                    pdfs.set(i, pdf);
                    exists = true;
                }
            }
            // A matching URL replaces the stored entry; otherwise the entry is appended.
            if (!exists) {
                pdfs.add(pdf);
            }
        }
        //加入队列
        long downloadId = downloadManager.enqueue(request);
        pdf.downloadId = downloadId;
        setNewState(pdf);
        XLog.i("开始下载downloadid:" + pdf);
        // The listener is called on the caller's thread here, unlike the observer path, which
        // calls back on the main thread.
        if (fileStateListener != null) {
            fileStateListener.onProgress(pdfs);
        }
        // Saving runs on the single-thread executor, so saves run one at a time; the lock keeps
        // the observer from changing the list mid-save.
        scheduledExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (pdfs) {
                    Module.getIns().getDataAPI().saveDownLoadInfo(pdfs);
                }
            }
        });
    }

    private void registerContentObserver() {
        if (downloadObserver == null) {
            downloadObserver = new DownloadChangeObserver();
            // Changes under DownloadManager's own downloads URI trigger onChange;
            // notifyForDescendants true also covers changes to individual download rows.
            Uri uri = Uri.parse("content://downloads/my_downloads");
            getContentResolver().registerContentObserver(uri, true, downloadObserver);
        }
    }

    /**
     * The field is not cleared here, so a later registerContentObserver would skip registering.
     */
    private void unregisterContentObserver() {
        XLog.i("调用注销ContentObserver");
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * Same query as setNewState, but exceptions are not caught, so a failing query errors the
     * observer's Single instead of being ignored.
     */
    private void setProgress(PDF pdf) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(pdf.downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                double bytes_downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                double bytes_total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                pdf.progress = (float) (bytes_downloaded / bytes_total);
                pdf.state = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // The main-looper handler makes onChange run on the main thread, so the query and save
            // are moved to the IO scheduler below.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            Single.create(new SingleOnSubscribe<List<PDF>>() {
                @Override
                public void subscribe(SingleEmitter<List<PDF>> emitter) throws Exception {
                    // Holding the list lock for the whole refresh and save keeps downloadFile from
                    // adding or replacing records while they are written.
                    synchronized (pdfs) {
                        for (int i = 0; i < pdfs.size(); i++) {
                            PDF pdf = pdfs.get(i);
                            setProgress(pdf);
                            XLog.i("进度信息更新：" + pdf);
                        }
                        Module.getIns().getDataAPI().saveDownLoadInfo(pdfs);
                    }
                    emitter.onSuccess(pdfs);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<PDF>>() {
                        @Override
                        public void accept(List<PDF> pdf) throws Exception {
                            if (fileStateListener != null) {
                                fileStateListener.onProgress(pdf);
                            }
                        }
                    });
        }
    }

    /**
     * The null check makes this idempotent, so a repeated load does not register the receiver
     * twice.
     */
    private void registerBroadcast() {
        if (downLoadBroadcast == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            downLoadBroadcast = new DownLoadBroadcast();
            registerReceiver(downLoadBroadcast, filter);
        }
    }


    private void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    /**
     * Although called through an instance, this sets the static field, replacing the callback for
     * all instances.
     */
    public void setOnFileStateListener(FileStateListener fileStateListener) {
        this.fileStateListener = fileStateListener;
    }

    /**
     * 广播监听下载的各个状态
     */
    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -8 is used as the value meaning the extra was absent; the record lookup below still
            // runs and normally finds nothing.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -8);
            if (downloadId == -8) {
                XLog.e("异常:接收到下载文件的状态更新广播，但是downloadID==-8");
            }
            PDF pdf = null;
            // Runs on the main thread and reads the list without the lock used by the other
            // writers.
            for (int i = 0; i < pdfs.size(); i++) {
                if (downloadId == pdfs.get(i).downloadId) {
                    pdf = pdfs.get(i);
                    break;
                }
            }
            if (pdf == null) {
                XLog.e("异常:接收到下载文件的状态更新广播，但是集合中没找到");
                return;
            }
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    //下载完成
                    DownloadManager downLoadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    Uri uri = downLoadManager.getUriForDownloadedFile(pdf.downloadId);
                    XLog.i(uri);
                    // The broadcast also comes for a failed download, so the state is read again
                    // from the download manager; any other state counts as finished. It is not
                    // saved here.
                    setNewState(pdf);
                    if (pdf.state != DownloadManager.STATUS_FAILED) {
                        pdf.state = DownloadManager.STATUS_SUCCESSFUL;
                    }
                    if (fileStateListener != null) {
                        fileStateListener.onProgress(pdfs);
                    }
                    break;
                // Notification clicks are received but cause no action.
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * shutdown stops new saves but lets already queued ones run.
     */
    private void close() {
        if (scheduledExecutorService != null) {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdown();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.i("服务关闭");
        // The executor, receiver and observer are released before disposing the load, so no new
        // callbacks are registered by later steps of this teardown.
        close();
        unregisterBroadcast();
        unregisterContentObserver();
        // Disposing drops a pending load result, so its callback will not register the observer
        // and receiver after teardown.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }
}
