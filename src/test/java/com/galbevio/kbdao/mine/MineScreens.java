package com.galbevio.kbdao.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.fragment.HomeFragment;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * For the tests of the Mine tab's screens: the stand-in server, a signed-in member (phone
 * 13800138000, course 31) and the way there from the app's start (MainActivity → Mine tab → entry).
 */
public abstract class MineScreens extends StandInTest {

    protected Member member;
    /** The main screen's lifecycle, for coming back to it from a screen it opened. */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void signIn() throws Exception {
        // a fresh start's value of the home tab's static refresh flag (the wrong-question entry changes it)
        HomeFragment.rfData = 1;
        TestLogin.signIn(server, "13800138000", 31);
        member = server.store.member("13800138000");
    }

    @After
    public void endMain() throws Exception {
        // the main screen's timers and requests end before the next test signs in
        if (mainController != null) {
            mainController.pause().stop().destroy();
            Thread.sleep(300);
        }
    }

    /** The main screen with the Mine tab shown. */
    protected FragmentActivity openMine() throws Exception {
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        AppHost.settle();
        FragmentActivity main = mainController.get();
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.settle();
        return main;
    }

    /** Taps the view with this id and opens the activity the app starts, checking its class. */
    protected <A extends Activity> A tapAndOpen(Activity from, int id, Class<A> expected) throws Exception {
        View v = from.findViewById(id);
        assertNotNull(v);
        v.performClick();
        Intent next = AppHost.nextStarted(from);
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(AppHost.launch(next));
    }

    /** The screen opened from the Mine tab's entry with this id. */
    protected <A extends Activity> A openFromMine(int entry, Class<A> expected) throws Exception {
        return tapAndOpen(openMine(), entry, expected);
    }

    /** A question record as the member's favourites, notes and wrong answers hold it. */
    protected static Map<String, Object> record(String kind, int courseId, int id, String name, int questionId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("kind", kind);
        r.put("courseId", courseId);
        r.put(kind + "Id", id);
        r.put(kind + "Name", name);
        r.put("questionId", questionId);
        return r;
    }

    /** The texts on screen after the frames due have run (lists lay out their rows in a frame). */
    protected static String texts(Activity a) {
        for (int i = 0; i < 5; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        List<String> t = AppHost.visibleTexts(a.getWindow().getDecorView());
        return String.join("|", t);
    }
}
