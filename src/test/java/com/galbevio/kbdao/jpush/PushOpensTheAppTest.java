/*
 * Tests how the app handles a tapped push notification. A broadcast with the notification-opened
 * action and JSON extras is sent to the app's own package. The test fakes the ActivityManager's
 * task and process lists, then idles the main looper so the receiver runs, and reads what the app
 * started. When another app is in front or this one is in the background, the launcher activity
 * must start with the extras under "Notification_message". When this app is in front, nothing may
 * start. A third test hands the message straight to MainActivity, which must open the review
 * screen.
 */
package com.galbevio.kbdao.jpush;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.question.fastmemory.FastmemoryCardsActivity;

import kbdao.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushOpensTheAppTest extends StandInTest {

    /**
     * This payload must come back unchanged in the launch intent, and it is also nested as
     * n_extras in the direct message.
     */
    private static final String EXTRAS = "{\"type\":1}";

    private Application app;

    @Before
    public void takeApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** A tapped notification launches the app with its extras while another app is in front, and does nothing while this one is. */
    @Test
    public void anOpenedNotificationLaunchesTheAppWithItsExtras() throws Exception {
        // rfData is static and outlives a test, so it is set to 1 here before the main screen is
        // reached.
        HomeFragment.rfData = 1;
        TestLogin.signIn(server, "13800138000", 31);
        // With a launcher activity on top of the only listed task, the app counts as not in front,
        // so the tap must launch it.
        topActivity(new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher"));
        app.sendBroadcast(opened());
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so the later assertNull sees only
        // starts made after that point.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppHost.launcherIntent().getComponent(), launch.getComponent());
        assertEquals(EXTRAS, launch.getStringExtra("Notification_message"));
        // through the splash to the main screen, which opens today's review
        Intent main = AppHost.nextStarted(AppHost.launch(launch));
        // The main screen, once launched, must itself start the review screen, with KEY_FROM 4 as
        // checked next.
        Intent review = AppHost.nextStarted(AppHost.launch(main));
        assertEquals(FastmemoryCardsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(4, review.getIntExtra(FastmemoryCardsActivity.KEY_FROM, -1));

        // Now this app's own main screen tops the task list, so the same broadcast must start
        // nothing.
        topActivity(new ComponentName(app, MainActivity.class));
        app.sendBroadcast(opened());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // the push service the SDK binds, declared in the manifest
        assertEquals(MyJCommonService.class.getName(), app.getPackageManager()
                .resolveService(new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0).serviceInfo.name);
    }

    /** A tapped notification launches the app while it is in the background, its task kept or none left. */
    @Test
    public void anOpenedNotificationLaunchesTheAppFromTheBackground() throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // A cached importance marks the process as background, so the app must still launch even
        // though its own task is listed on top.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // current platforms list the app's own task even while another app is in front
        topActivity(new ComponentName(app, MainActivity.class));
        app.sendBroadcast(opened());
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppHost.launcherIntent().getComponent(), launch.getComponent());

        // a process the push started has no task at all
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        // The task list is now empty, and the broadcast must still start the launcher activity and
        // keep the extras.
        app.sendBroadcast(opened());
        shadowOf(Looper.getMainLooper()).idle();
        launch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppHost.launcherIntent().getComponent(), launch.getComponent());
        assertEquals(EXTRAS, launch.getStringExtra("Notification_message"));
    }

    /** The push channel's message delivered to the main screen opens today's review. */
    @Test
    public void aMessageWithExtrasOpensTodaysReview() throws Exception {
        HomeFragment.rfData = 1;
        TestLogin.signIn(server, "13800138000", 31);
        // The nested n_extras is the same payload the broadcast carries, so both paths lead to the
        // same review screen.
        Intent message = new Intent(app, MainActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"n_title\":\"今日复习\",\"n_extras\":" + EXTRAS + "}");
        MainActivity main = (MainActivity) AppHost.launch(message);
        // Here the review is started directly by MainActivity, with no splash screen in between.
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(FastmemoryCardsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(4, review.getIntExtra(FastmemoryCardsActivity.KEY_FROM, -1));
    }

    /**
     * Both the category and the package are set to the app's own package, so the broadcast is
     * delivered only within this app; the payload travels under the SDK's extra key.
     */
    private Intent opened() {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", EXTRAS);
    }

    /**
     * The whole task list is replaced by one task, and a later setTasks call overrides it again.
     */
    private void topActivity(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }
}
