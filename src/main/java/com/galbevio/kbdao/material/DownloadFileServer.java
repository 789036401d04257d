/*
 * Bound service that downloads material PDFs through the system DownloadManager and keeps a
 * persisted record of each download's state. On first use, `initData_cacheFilesInfo` loads the
 * records from SharedPreferences on an IO thread and refreshes them from the DownloadManager. It
 * then drops any record whose file is missing and registers a content observer and a completion
 * broadcast receiver. After that, `downloadMaterial` enqueues new tasks or skips ones already
 * running. The observer and the receiver re-query states, save the list on a single-thread
 * executor and post the whole list to registered listeners on the main thread. The record list is
 * shared across IO, main and executor threads; most mutations and the listener callback
 * synchronize on the service instance.
 */
package com.galbevio.kbdao.material;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Predicate;

/**
 * 资料文件下载器
 * 对下载文件的 状态进行监听管理, 并且记录这些状态
 */
public class DownloadFileServer extends Service {

    //资料缓存文件夹名称
    private static final String FILE_FOLDER_NAME = "materials";

    /**
     * Used to enqueue and remove tasks; status queries fetch a fresh instance from the system
     * service each time.
     */
    private DownloadManager mDownloadManager;
    private DownloadBinder mBinder;
    private DownloadChangeObserver mDownloadObserver;//内容观察者
    private BroadcastReceiver mDownLoadBroadcast;//完成，取消广播接收器
    /**
     * Listeners are never removed here; each one receives the full record list on every update.
     */
    private List<FileStateListener> mFileStateListeners;//文件状态监听接口列表（页面UI层实现）

    /**
     * 初始化完毕 状态
     */
    private boolean initOver;

    /**
     * Null until initialization runs, so every code path that reads it has to come after
     * initData_cacheFilesInfo has completed.
     */
    private List<CacheFileInfo> mCacheFileInfoList;//文件记录列表
    /**
     * A single thread keeps SharedPreferences writes in submission order.
     */
    private ScheduledExecutorService mScheduledExecutorService;

    /**
     * Duplicate registrations are ignored; if data is already loaded, the current list is
     * delivered at once on the caller's thread rather than posted to the UI thread.
     */
    public void registerFileStateListener(FileStateListener listener) {
        if (!mFileStateListeners.contains(listener))
            mFileStateListeners.add(listener);

        if (initOver)
            listener.onProgress(mCacheFileInfoList);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XLog.tag(getClass().getSimpleName()).i("文件下载服务正在运行...");

        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mBinder = new DownloadBinder();
        mFileStateListeners = new ArrayList<>();
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DownloadBinder extends Binder {
        public DownloadFileServer getService() {
            return DownloadFileServer.this;
        }
    }

    /**
     * 初始化所有数据和广播监听器
     * 在io线程执行
     */
    private Completable initData_cacheFilesInfo() {
        // Once initialized this completes right away on the subscriber's thread; otherwise the
        // work is moved to an IO thread.
        if (initOver) {
            return Completable.complete();
        } else {
            return Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter emitter) throws Exception {
                    // The flag is checked again under the lock, so two concurrent first calls load
                    // and register only once.
                    synchronized (DownloadFileServer.this) {
                        if (!initOver) {
                            // Order matters: the list must exist and be reconciled before the
                            // observer and receiver are registered, because both read it as soon
                            // as they fire.
                            mCacheFileInfoList = queryCacheFileInfo();
                            updateCacheFileInfo();
                            saveCacheFilesInfoAsyn();
                            initOver = true;
                            XLog.i("initOver true");
                            registerContentObserver();
                            registerBroadcast();
                            executeCallbackOnUIThread();
                        }
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io());
        }
    }

    /**
     * 核实记录列表：更新状态, 删除文件不存在的记录
     */
    private void updateCacheFileInfo() {
        // 更新所有进度,状态
        for (int i = 0; i < mCacheFileInfoList.size(); i++) {
            // Refreshes progress and state from the system before the existence check, so records
            // for downloads still in progress are updated too.
            queryAndSaveNewState(mCacheFileInfoList.get(i));
        }

        // 同步记录文件 和真实存在文件 ， 不存在则删除
        mCacheFileInfoList.removeIf(new Predicate<CacheFileInfo>() {
            @Override
            public boolean test(CacheFileInfo cacheFileInfo) {
                // A record whose PDF is not at its expected path is dropped, for example a task
                // that has not written its file yet or a file the user deleted.
                return !isExistCache(getApplicationContext(), cacheFileInfo.packageID, cacheFileInfo.materialAuthorName, cacheFileInfo.materialName);
            }
        });
    }

    /**
     * 通过downloadID 从系统API接口 查询出 我们的 file 状态，并更新进我们自己本地的记录，
     * 并未进行 io 操作
     */
    private void queryAndSaveNewState(CacheFileInfo item) {
        // Any failure in the query, including a missing column, is swallowed and leaves the item
        // unchanged.
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(item.downloadID);
        try (Cursor cursor = manager.query(query);) {
            if (cursor != null && cursor.moveToFirst()) {
                //已经下载的字节数
                int currentSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总需下载的字节数
                int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Fraction of bytes received: 512 of 2048 bytes gives 0.25.
                item.progress = (float) ((double) currentSize / totalSize);
                // Stores the raw DownloadManager status constant, which SingleFileStateListener
                // later compares against STATUS_SUCCESSFUL and STATUS_FAILED.
                item.downloadState = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
        }
    }

    /**
     * @param material       请求文件下载
     * @param isSilenceTask 是否后台下载（无任务栏通知）（默认是有任务栏通知的）
     */
    public void downloadMaterial(final Material material, boolean isSilenceTask) {

        /**
         * 检查记录表中正在下载的文件列表，是否有该material
         * 没有就添加下载任务，并创建该项目，加入记录
         * 有则直接返回
         *
         */
        initData_cacheFilesInfo().doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on the IO thread on first use, or on the caller's thread if initialization
                // has already finished.
                synchronized (DownloadFileServer.this) {
                XLog.i("downloadMaterial run");
                boolean isDownloading = false;
                for (int i = 0; i < mCacheFileInfoList.size(); i++) {
                    // A record matches only when ID, name, author name and package ID are all
                    // equal.
                    if (mCacheFileInfoList.get(i).materialID.equals(material.id) &&
                            mCacheFileInfoList.get(i).materialName.equals(material.name) &&
                            mCacheFileInfoList.get(i).materialAuthorName.equals(material.authorName) &&
                            mCacheFileInfoList.get(i).packageID.equals(material.packageId)) {

                        // A failed or paused task is removed from the system and from the list,
                        // and isDownloading stays false, so a fresh task is enqueued below.
                        if (mCacheFileInfoList.get(i).downloadState == DownloadManager.STATUS_FAILED || mCacheFileInfoList.get(i).downloadState == DownloadManager.STATUS_PAUSED) {
                            //如果旧文件是错误或者暂停， 则 do remove 清理文件系统
                            mDownloadManager.remove(mCacheFileInfoList.get(i).downloadID);
                            XLog.e("已经存在的下载任务因为暂停或者失败而被移除:" + mCacheFileInfoList.get(i));

                            //清理本地
                            mCacheFileInfoList.remove(mCacheFileInfoList.get(i));
                            saveCacheFilesInfoAsyn();
                        } else {
                            //正常的下载中的，不重复添加
                            isDownloading = true;
                        }
                        // At most one matching record is handled; this also stops the loop right
                        // after an element has been removed from the list.
                        break;
                    }
                }

                // Reached for new materials and for replaced failed or paused ones; running or
                // completed ones are skipped.
                if (!isDownloading) {
                    CacheFileInfo item;
                    item = new CacheFileInfo();
                    item.materialID = material.id;
                    item.materialName = material.name;
                    item.packageID = material.packageId;
                    item.materialAuthorName = material.authorName;
                    item.fileURL = material.fileUrl;

                    // The task must be enqueued first so that the item has a downloadID before its
                    // state is queried.
                    addDownloadTask(item, isSilenceTask);//添加下载请求
                    queryAndSaveNewState(item);//查询最新状态
                    mCacheFileInfoList.add(item);//添加到列表
                }
                // Saves even when nothing changed, which is harmless because every record is
                // simply rewritten.
                saveCacheFilesInfoAsyn();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown by initialization or by the action above are delivered to
                        // every listener on the main thread.
                        for (int i = 0; i < mFileStateListeners.size(); i++) {
                            mFileStateListeners.get(i).onError(throwable);
                        }
                    }
                }).subscribe();


    }

    private void addDownloadTask(CacheFileInfo item, boolean isSilenceTask) {
        XLog.i("请求下载：" + item.toString());

        Uri uri = Uri.parse(item.fileURL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The path materials/packageID/authorName/materialName.pdf under the app's external files
        // directory is the same one getCacheFile builds, so isExistCache finds downloaded files.
        request.setDestinationInExternalFilesDir(this, FILE_FOLDER_NAME + "/" + item.packageID + "/" + item.materialAuthorName, item.materialName + ".pdf");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        // Silent tasks show no notification and do not appear in the Downloads UI; other tasks
        // show a title and stay notified after completion.
        if (isSilenceTask) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
        } else {
            request.setTitle(item.materialName);
            request.setDescription("下载中...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
        }
        item.downloadID = mDownloadManager.enqueue(request);
        XLog.i("开始下载：" + item.toString());
    }

    /**
     * Used only to log the title of a download ID that has no matching record.
     */
    private void queryDownIDInfo(long downID) {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downID);
        try (Cursor cursor = manager.query(query);) {
            if (cursor != null && cursor.moveToFirst()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
                XLog.i("异常downID信息：" + title);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 在UI线程中执行 内部回调 确保外部回调回到UI线程
     */
    private void executeCallbackOnUIThread() {
        // Listeners always receive updates on the main thread, whichever thread triggered the
        // refresh.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Locks the service so the list is not changed by a synchronized initialization or
                // download block while listeners iterate it.
                synchronized (DownloadFileServer.this) {
                    for (int i = 0; i < mFileStateListeners.size(); i++) {
                        mFileStateListeners.get(i).onProgress(mCacheFileInfoList);
                    }
                }
            }
        });
    }

    /**
     * @Description 文件下载 状态内容观察者
     * <p>
     * 统一收到反馈 调用查询函数 更新状态和进度, 并且回调
     * 需要异步
     */
    private class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver() {
            // The main-looper handler means onChange is called on the main thread, which is why
            // the cursor queries are moved to an IO thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter emitter) throws Exception {
                    // Every record is re-queried on each change, so a single busy download
                    // refreshes the state of all records.
                    for (int i = 0; i < mCacheFileInfoList.size(); i++) {
                        queryAndSaveNewState(mCacheFileInfoList.get(i));
                    }
                    saveCacheFilesInfoAsyn();
                    executeCallbackOnUIThread();
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    private void registerContentObserver() {
        // Registers at most one observer for the service's lifetime.
        if (mDownloadObserver == null) {

            mDownloadObserver = new DownloadChangeObserver();
            // The second argument is true, so changes to individual download rows under this URI
            // also trigger onChange.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);
        }
    }


    private void registerBroadcast() {
        // Registers at most one receiver; unregisterBroadcast resets the field.
        if (mDownLoadBroadcast == null) {
            mDownLoadBroadcast = new DownLoadBroadcast();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            registerReceiver(mDownLoadBroadcast, filter);
        }
    }

    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -8 is the default returned when the download ID extra is missing.
            long completeDownID = intent.getLongExtra("extra_download_id", -8);
            if (completeDownID == -8)
                XLog.e("异常:接收到下载文件的状态更新广播，但是downloadID异常");

            CacheFileInfo item = null;
            for (int i = 0; i < mCacheFileInfoList.size(); i++) {
                if (completeDownID == mCacheFileInfoList.get(i).downloadID) {
                    item = mCacheFileInfoList.get(i);
                    break;
                }
            }

            // Broadcasts can arrive for downloads that are not in the list; these are only logged
            // and ignored.
            if (item == null)//极端异常
            {
                XLog.e("异常:接收到下载文件的状态更新广播，但是缓存文件记录列表中却没有此项");
                queryDownIDInfo(completeDownID);
                return;
            }
            switch (Objects.requireNonNull(intent.getAction())) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    XLog.i("下载完成：" + ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).getUriForDownloadedFile(item.downloadID));
                    // The broadcast also comes for a failed download, so the state is queried
                    // again; any other state counts as successful.
                    queryAndSaveNewState(item);
                    // Example: if the query returns STATUS_FAILED, that state is kept; if it
                    // returns STATUS_RUNNING at this point, the item is still marked successful.
                    if (item.downloadState != DownloadManager.STATUS_FAILED) {
                        item.downloadState = DownloadManager.STATUS_SUCCESSFUL;
                    }

                    executeCallbackOnUIThread();
                    saveCacheFilesInfoAsyn();
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;
            }
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        // From here on onBind returns null.
        mBinder = null;
    }

    @Override
    public void onDestroy() {
        // Shutting down lets already queued saves finish, but no new save is accepted afterwards.
        super.onDestroy();
        XLog.tag(getClass().getSimpleName()).i("文件下载服务关闭...");
        close();
        unregisterBroadcast();
        unregisterContentObserver();
    }

    private void unregisterContentObserver() {
        XLog.i("调用注销ContentObserver");
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }

    private void close() {
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService.shutdown();
        }
    }

    private void unregisterBroadcast() {
        if (mDownLoadBroadcast != null) {
            unregisterReceiver(mDownLoadBroadcast);
            mDownLoadBroadcast = null;
        }
    }

    /**
     * Implemented by UI code; both methods are called on the main thread, except the immediate
     * replay in registerFileStateListener.
     */
    public interface FileStateListener {
        /**
         * 记录文件列表更新通知
         */
        void onProgress(List<CacheFileInfo> cacheFileInfoList);

        void onError(Throwable throwable);
    }

    /**
     * 任意一份文件状态改变都会调用进度函数回调
     * 只监听执行自己的资料状态
     */
    public static abstract class SingleFileStateListener implements FileStateListener {

        /**
         * Only this material's record is reported; matching uses the same four fields as
         * downloadMaterial.
         */
        private Material material;

        public SingleFileStateListener(Material material) {
            this.material = material;
        }

        @Override
        public void onProgress(List<CacheFileInfo> cacheFileInfoList) {
            for (int i = 0; i < cacheFileInfoList.size(); i++) {
                CacheFileInfo cacheFileInfo = cacheFileInfoList.get(i);
                if (cacheFileInfo.materialID.equals(material.id) &&
                        cacheFileInfo.materialName.equals(material.name) &&
                        cacheFileInfo.packageID.equals(material.packageId) &&
                        cacheFileInfo.materialAuthorName.equals(material.authorName)) {
                    XLog.v("进度信息更新：" + cacheFileInfo);
                    // A successful record goes to downloadAll, a failed one to onError, and any
                    // other state to the single-item onProgress.
                    if (cacheFileInfo.downloadState == DownloadManager.STATUS_SUCCESSFUL)
                        downloadAll(cacheFileInfo);
                    else if (cacheFileInfo.downloadState == DownloadManager.STATUS_FAILED)
                        onError(new Exception("下载管理器下载文件失败"));
                    else
                        onProgress(cacheFileInfo);
                }
            }
        }

        public abstract void onProgress(CacheFileInfo cacheFileInfo);

        public abstract void downloadAll(CacheFileInfo cacheFileInfo);
    }

    /**
     * 文件缓存记录信息
     * 外部有需要可以查询这个
     */
    public static class CacheFileInfo {
        /**
         * -1 means no task has been enqueued yet.
         */
        public long downloadID = -1;//System download Manager 下载管理 ID
        /**
         * -1 means no status has been read from the DownloadManager yet.
         */
        public int downloadState = -1;//current download state

        public String materialID;//material ID
        public String materialName;
        public String packageID;
        public String materialAuthorName;
        public float progress;//当前下载进度（0~1）

        public String fileURL;//URL

        @Override
        public String toString() {
            return "CacheFileInfo{" +
                    "progress=" + progress +
                    ", downloadID=" + downloadID +
                    ", downloadState=" + downloadState +
                    ", materialID='" + materialID + '\'' +
                    ", materialAuthorName='" + materialAuthorName + '\'' +
                    ", materialName='" + materialName + '\'' +
                    ", packageID='" + packageID + '\'' +
                    ", fileURL='" + fileURL + '\'' +
                    '}';
        }
    }


    private List<CacheFileInfo> queryCacheFileInfo() {
        List<CacheFileInfo> cacheFilesInfo = new ArrayList<>();
        // Every entry in the filesCache preferences is expected to be a JSON string of
        // CacheFileInfo; the cast fails otherwise.
        SharedPreferences sharedPreferences = getSharedPreferences("filesCache", Context.MODE_PRIVATE);
        Map<String, ?> allFileStrings = sharedPreferences.getAll();
        for (String key : allFileStrings.keySet()) {
            String json = (String) allFileStrings.get(key);
            cacheFilesInfo.add(new Gson().fromJson(json, CacheFileInfo.class));
        }
        return cacheFilesInfo;
    }

    private void saveCacheFilesInfoAsyn() {
        mScheduledExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                saveCacheFilesInfo();
            }
        });
    }

    /**
     * Each record is stored under its materialID, so two records with the same ID end up as a
     * single entry holding whichever was written last.
     */
    private synchronized void saveCacheFilesInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("filesCache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (int i = 0; i < mCacheFileInfoList.size(); i++) {
            String key = mCacheFileInfoList.get(i).materialID;
            CacheFileInfo value = mCacheFileInfoList.get(i);
            String json = new Gson().toJson(value);
            editor.putString(key, json);
        }

        editor.apply();
    }


    private static boolean isExistCache(Context context, String packageID, String materialAuthorName, String materialName) {
        return DownloadFileServer.getCacheFile(context, packageID, materialAuthorName, materialName).exists();
    }

    public static File getCacheFile(Context context, String packageID, String materialAuthorName, String materialName) {
        // Path construction must match addDownloadTask's destination; changing either one without
        // the other makes existing files look missing.
        File file = new File(context.getExternalFilesDir(FILE_FOLDER_NAME) + "/" + packageID + "/" + materialAuthorName, materialName + ".pdf");
        return file;
    }
}
