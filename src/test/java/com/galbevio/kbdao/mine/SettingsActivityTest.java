/*
 * Two tests for the settings screen. The first checks the masked phone, the display name, the
 * bound WeChat state and the version label, opens an agreement page, and then deletes the account
 * and checks that the server store no longer keys the member by phone. The second binds real
 * services so the download service runs, and passes through the unknown-sources prompt. It then
 * finds the queued download in the shadow DownloadManager, writes the file itself from the request
 * URI, and broadcasts completion to check the install Intent.
 */
package com.galbevio.kbdao.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.widget.CheckBox;

import com.galbevio.kbdao.R;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends MineScreens {

    @Test
    public void showsTheAccountOpensAgreementsAndDeletesTheAccount() throws Exception {
        // With a WeChat open id set, the screen must not offer binding, which is the missing 去绑定
        // text in the check below.
        member.wechatOpenId = "wx-open-1";
        SettingsActivity settings = openFromMine(R.id.setting, SettingsActivity.class);
        String shown = texts(settings);
        // The phone is expected only in masked form, with asterisks over the middle digits.
        assertTrue(shown, shown.contains("138****8000") && shown.contains("学员8000") && !shown.contains("去绑定") && shown.contains("1.1.0（新版本，点击更新）"));

        WebViewActivity2 agreement = tapAndOpen(settings, R.id.agreement, WebViewActivity2.class);
        assertTrue(texts(agreement).contains("用户协议"));

        DeleteAccountActivity delete = tapAndOpen(settings, R.id.close_account, DeleteAccountActivity.class);
        ((CheckBox) delete.findViewById(R.id.rb_agree)).setChecked(true);
        delete.findViewById(R.id.tv_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The left button of the confirmation dialog is the one that carries out the deletion, as
        // the store check after the settle shows.
        confirm.findViewById(R.id.tv_left).performClick();
        AppHost.settle();
        assertFalse(server.store.membersByPhone.containsKey("13800138000"));
    }

    @Test
    public void theNewVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the app's DownloadServise2 is bound for real (Robolectric creates it from the manifest)
        System.setProperty("robolectric.bindRealServices", "true");
        // The property is cleared in finally, so later tests in the same JVM do not bind real
        // services even when an assertion here fails.
        try {
            SettingsActivity settings = openFromMine(R.id.setting, SettingsActivity.class);
            settings.findViewById(R.id.version_code).performClick();
            // the app may not install apps yet: the user is sent to allow it, and comes back allowed
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            Intent allow = AppHost.nextStarted(settings);
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
            // Installs are allowed before the result arrives, so on return the screen finds the
            // permission granted despite the cancelled result code.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            // the system screen has no OK: leaving it with back always gives RESULT_CANCELED
            shadowOf(settings).receiveResult(allow, Activity.RESULT_CANCELED, null);
            AppHost.settle();
            DownloadManager manager = settings.getSystemService(DownloadManager.class);
            Cursor queued = manager.query(new DownloadManager.Query());
            // Exactly one download must be queued, and moveToFirst positions the cursor so the id
            // column can be read.
            assertTrue(queued.getCount() == 1 && queued.moveToFirst());
            long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
            // The shadow request exposes the URI and destination that the app set on its
            // DownloadManager.Request.
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
            assertEquals(server.address() + "/files/app/kbdao.apk", request.getUri().toString());
            File apk = new File(request.getDestination().getPath());
            assertEquals(new File(settings.getExternalFilesDir(null), "galbevio.apk"), apk);

            // the download manager writes the file and reports its end
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.write(apk.toPath(), in.readAllBytes());
            }
            // The broadcast carries the same id as the queued request; the install Intent is read
            // right after it.
            settings.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            Intent install = AppHost.nextStarted(settings);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is handed to the installer as a content URI under the app's FileProvider
            // authority, not as a raw file path.
            assertEquals("com.galbevio.kbdao.fileprovider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith("/galbevio.apk"));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
