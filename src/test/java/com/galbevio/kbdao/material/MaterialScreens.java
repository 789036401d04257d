package com.galbevio.kbdao.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.liulishuo.okdownload.OkDownloadProvider;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the tests of the materials tab (seed materials.json): the stand-in server, a member signed in
 * (phone 13800138000) and the way from the main screen to the tab, a list row and a detail screen.
 */
public abstract class MaterialScreens extends StandInTest {

    protected static final String PHONE = "13800138000";

    protected Member member;
    protected FragmentActivity main;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Override
    protected void beforeServer() throws Exception {
        settle();
    }

    @Before
    public void setUpDevice() throws Exception {
        HomeFragment.rfData = 1;
        member = server.store.member(PHONE);
        // a device creates the manifest's providers as the app starts; Robolectric only when one is
        // first resolved, and OkDownload needs its provider's context from the start
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.galbevio.kbdao.com.liulishuo.okdownload");
        // and a device has free space, where Robolectric reports none
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100000, 50000, 50000);
    }

    @After
    public void endScreens() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        Thread.sleep(300);
    }

    /** Signs in on this course and starts the main screen. */
    protected FragmentActivity openMain(int courseId) throws Exception {
        UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        settle();
        TestLogin.signIn(server, PHONE, courseId);
        main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        return main;
    }

    /** The main screen with the materials tab shown. */
    protected MaterialRootFragment openTab(int courseId) throws Exception {
        openMain(courseId);
        main.findViewById(R.id.rb_material).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaterialRootFragment) return (MaterialRootFragment) f;
        }
        throw new AssertionError("no materials tab");
    }

    /** Starts the activity of the intent (kept to be ended after the test) and lets it settle. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Intent intent) throws Exception {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        settle();
        return c.get();
    }

    /** The shown material list of the tab. */
    protected static RecyclerView shownList(MaterialRootFragment root) {
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            // the pager keeps its neighbour pages laid out beside the shown one, off screen
            if (f instanceof MaterialListFragment && f.getView() != null && f.getView().isShown()
                    && f.getView().getGlobalVisibleRect(new android.graphics.Rect())) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        throw new AssertionError("no list shown");
    }

    /** The row of the list whose texts include text. */
    protected static View row(RecyclerView list, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (String.join("|", AppHost.visibleTexts(row)).contains(text)) return row;
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Opens the group with this name and then the detail screen of its material of this name. */
    protected MaterialDetailActivity openDetail(MaterialRootFragment root, String group, String name) throws Exception {
        RecyclerView list = shownList(root);
        row(list, group).performClick();
        row(list, name).performClick();
        Intent next = AppHost.nextStarted(main);
        assertNotNull(next);
        assertEquals(MaterialDetailActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String texts(View v) {
        return String.join("|", AppHost.visibleTexts(v));
    }

    /** A swipe up (turn = 1) or down (turn = -1) over view. */
    protected static void swipe(View view, int turn) throws Exception {
        long t = SystemClock.uptimeMillis();
        float from = 1000, to = from - turn * 900;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
        settle();
    }

    /** Lets requests, downloads and layout passes run (lists and pagers lay out on frames, which need the clock to move). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(60);
        }
    }

    /** VIP of the course for the member, as a purchase would leave it on the server. */
    protected void grantVip(int examId, int courseId) {
        Map<String, Object> level = new java.util.LinkedHashMap<>();
        level.put("id", 1);
        level.put("level", 2);
        level.put("expireTime", "2099-12-31 23:59:59");
        level.put("examId", examId);
        level.put("courseId", courseId);
        member.memberLevelList.add(level);
    }
}
