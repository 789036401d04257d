/*
 * Builds path strings under the app's external files directory for type "mounted": camera photos,
 * webview cache, compressed images and splash images. One instance is shared through getOnly. The
 * methods only join strings; they create no directories.
 */
package com.galbevio.kbdao.data;

import android.content.Context;

/**
 * App private directory paths
 */

public class FileManager {
    private static FileManager mFileManager;

    /**
     * synchronized, so concurrent first calls still create one instance; the constructor is
     * private, so getOnly is the only way to get it.
     */
    public static  synchronized FileManager getOnly() {
        if (mFileManager == null) {
            mFileManager = new FileManager();
        }
        return mFileManager;
    }

    private FileManager() {

    }


    /**
     * 相机拍照存在目录（内部）
     */
    public String getCameraImagePath(Context context) {
        return context.getExternalFilesDir("mounted") + "/usernum/image/camera";
    }

    /**
     * app h5内嵌资源缓存目录（内部）
     */
    public String getAppH5CachePath(Context context) {
        return context.getExternalFilesDir("mounted") + "/usernum/cache/webview";
    }

    /**
     * 图片压缩存放目录（内部）
     */
    public String getCompressImagePath(Context context) {
        return context.getExternalFilesDir("mounted") + "/usernum/image/compress";
    }

    /**
     * 开机图片存放目录（内部）
     */
    public String getSplashImagePath(Context context) {
        return context.getExternalFilesDir("mounted") + "/app/image/splash";
    }


}
