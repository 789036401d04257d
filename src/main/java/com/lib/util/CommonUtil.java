/*
 * Static helpers with no shared state: each method reads what it needs from the given Context or
 * arguments and returns at once. The two version getters share getPackageInfo, which turns a
 * missing package into null so they fall back to 0 or an empty name. The two WebView setups are
 * layered: the question-page one applies the common settings first and then adds only the text
 * zoom.
 */
package com.lib.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.question.TextTransform;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Small helpers shared across the app: device and app facts, units, hashes, WebView setup.
 */
public class CommonUtil {

    /**
     * Looks only at the network the system reports as active; a missing ConnectivityManager counts
     * as no network.
     */
    public static boolean isHaveNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the long version code is narrowed to int, which keeps only its low 32
            // bits; older releases read the int field directly.
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An empty string stands in when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Looks up this app's own package with no extra flags; NameNotFoundException becomes null,
     * which both version getters test for.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lowercase hex characters.
     */
    public static String md5(String text) {
        try {
            // The bytes are hashed as UTF-8, so the same text gives the same hash on any device
            // charset.
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking to 0..255 makes every byte print as exactly two hex digits, so 16 bytes
                // give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped so callers need not handle it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Milliseconds left as "HH:mm:ss", e.g. 5 400 000 gives "01:30:00".
     */
    public static String formatTime2(long millis) {
        // Integer division drops the leftover milliseconds, and hours do not wrap at a day: 90 000
        // 000 ms gives 90 000 s and "25:00:00".
        long seconds = millis / 1000;
        // A fixed locale keeps the digits independent of the device's locale.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Reports an analytics event by name.
     */
    public static void eventUpload(Context context, String name) {
        Module.getIns().provideBuryingPointManager().eventUpload(name);
    }

    /**
     * The file path behind a file: or content: Uri; for a content Uri the MediaStore DATA column.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A Uri without a scheme is treated like a file: Uri and gives its path directly.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Only the DATA column is asked for; the cursor is closed in finally even if the query
            // or the read throws.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no DATA column, which the
                // catch below turns into the fallback.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // With no row, no column or any failure, the Uri's own path part is returned instead.
        return path == null ? uri.getPath() : path;
    }

    /**
     * Settings for WebViews showing HTML text (memory cards, knowledge pages): JavaScript on, page
     * fitted to the width, no scroll bars.
     */
    public static void setWebViewCommon(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms the page out so its width fits the
        // WebView.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Used for content that declares no charset of its own.
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Settings for the question pages' WebViews: as setWebViewCommon, with the text zoom of the
     * question-page font setting (the pages call onColorSchemeChange through JavaScript).
     */
    public static void setWebView_TestPage(WebView webView) {
        setWebViewCommon(webView);
        // The scale factor becomes a percentage: 1.5 gives a text zoom of 150; the cast drops any
        // fraction.
        webView.getSettings().setTextZoom((int) (TextTransform.getWebFontScale_test() * 100));
    }
}
