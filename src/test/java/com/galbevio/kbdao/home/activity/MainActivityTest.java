/*
 * Checks the main screen after start. With a signed-in member, the launcher screen goes straight
 * to the main screen, and each of the five bottom buttons shows its own fragment. With a newer
 * release on the server and notifications off, the main screen shows the update dialog and a
 * notification hint; the hint does not return on a second launch. The second test clears the
 * cached release holder by reflection before and after its body, so no test sees a stale or edited
 * release.
 */
package com.galbevio.kbdao.home.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.home.fragment.MineFragment;
import com.galbevio.kbdao.home.fragment.TestFragment;
import com.galbevio.kbdao.home.fragment.UpdateDialog;
import com.galbevio.kbdao.home.view.HintNotifyDialog;
import com.google.gson.JsonObject;
import com.galbevio.kbdao.live.LiveRootFragment;
import com.galbevio.kbdao.material.MaterialRootFragment;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {

    @Test
    public void signedInStartOpensTheFiveTabsOnTheChosenCourse() throws Exception {
        // Signing in with 42 must leave course 42 as the current course, checked by its name
        // below.
        TestLogin.signIn(server, "13800138000", 42);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        Intent next = AppHost.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) AppHost.launch(next);

        assertEquals("财务管理", Module.getIns().provideExamManager().blockingGetCurrentCourse().courseName);
        Class<?>[] tabs = {HomeFragment.class, TestFragment.class, MaterialRootFragment.class, LiveRootFragment.class, MineFragment.class};
        int[] buttons = {R.id.rb_home, R.id.rb_test, R.id.rb_material, R.id.rb_live, R.id.rb_mine};
        // tabs and buttons are paired by index: each button must bring up the fragment class at
        // the same position.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(buttons[i]).performClick();
            AppHost.settle();
            Fragment shown = null;
            // Of the fragments in fl_main_content, the last one not hidden counts as shown. The
            // assertion also needs it resumed with its view on screen, so a tab that is attached
            // but hidden fails.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_main_content && !f.isHidden()) shown = f;
            }
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(shown) && shown.isResumed() && shown.getView().isShown());
        }
        assertTrue(!main.isFinishing());
    }

    /** A newer version on the stand-in: the update dialog; notifications off: the weekly hint, once a week. */
    @Test
    public void newerVersionAndNotificationsOffShowTheirDialogs() throws Exception {
        JsonObject release = server.store.seed("appRelease").getAsJsonObject();
        release.addProperty("versionCode", 99);
        release.addProperty("versionName", "9.9.9");
        // a fresh process: the release channel is not cached yet (nor, for later tests, afterwards)
        Field platformVM = Module.class.getDeclaredField("platformVM");
        platformVM.setAccessible(true);
        // Nulling platformVM forces the release channel to be built again, so it fetches the
        // edited release with versionCode 99.
        platformVM.set(Module.getIns(), null);
        try {
            showsTheDialogs();
        } finally {
            // Cleared again in finally so the cached 9.9.9 release does not leak into later tests,
            // even when the body fails.
            platformVM.set(Module.getIns(), null);
        }
    }

    private void showsTheDialogs() throws Exception {
        TestLogin.signIn(server, "13800138000", null);
        Application app = RuntimeEnvironment.getApplication();
        // These two settings set up the conditions under which the notification hint is expected.
        SPUtils.setParam(app, "sp_main_notify_dialog", true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        AppHost.launch(new Intent(app, MainActivity.class));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Exactly one hint dialog must be among all the dialogs shown so far.
        assertEquals(1, shown.stream().filter(d -> d instanceof HintNotifyDialog).count());
        UpdateDialog update = (UpdateDialog) shown.stream().filter(d -> d instanceof UpdateDialog).findFirst().get();
        assertEquals("发现新版本 V9.9.9", ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());

        AppHost.launch(new Intent(app, MainActivity.class));
        // getShownDialogs keeps every dialog shown so far, so a count still at 1 after the second
        // launch means that launch showed no new hint.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HintNotifyDialog).count());
    }
}
