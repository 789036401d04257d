package com.galbevio.kbdao.live;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.lib.ui.HintFiveDialog;

import kbdao.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tab (seed live.json: 2026 of 初级会计职称 has a past, a running and two coming lives). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class LiveTabTest extends StandInTest {

    private static final String PHONE = "13800138000";

    private ActivityController<MainActivity> controller;
    private FragmentActivity main;
    private LiveRootFragment root;

    @Override
    protected void beforeServer() throws Exception {
        // what an earlier test left running ends first, so no late request of its own reaches this test's server
        settle();
    }

    @Before
    public void freshHomeFlag() {
        // a fresh start's value of the home tab's static refresh flag (an earlier test leaves it changed)
        HomeFragment.rfData = 1;
    }

    @After
    public void endScreen() throws Exception {
        // the tab's timer and the screen's requests end before the next test signs in
        if (controller != null) {
            controller.pause().stop().destroy();
            Thread.sleep(300);
        }
    }

    /** Years, the running live's tip and its room (trial hint first), then a course change. */
    @Test
    public void theTabShowsYearsAndTheRunningLiveAndFollowsTheCourse() throws Exception {
        openLiveTab(null);
        TabLayout years = main.findViewById(R.id.tabs_years);
        assertEquals(2, years.getTabCount());
        assertEquals("2026", years.getTabAt(0).getText().toString());
        assertEquals("2025", years.getTabAt(1).getText().toString());
        assertEquals("密训营正在直播", text(R.id.tv_tip_title));

        main.findViewById(R.id.tv_enter).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("点击学习", ((TextView) hint.findViewById(R.id.tv_confirm)).getText().toString());
        hint.findViewById(R.id.tv_confirm).performClick();
        Intent room = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        Uri uri = room.getData();
        assertEquals("/web/room/enter", uri.getPath());
        assertEquals("1001002", uri.getQueryParameter("room_id"));
        assertEquals(String.valueOf(server.store.member(PHONE).memberId), uri.getQueryParameter("user_number"));
        assertTrue(page(uri).contains("直播间：初级会计实务 密训第2天"));

        // another exam: its own year, and the countdown to its coming live (just under 3 days)
        Course middle = new Course();
        middle.courseId = 41;
        Module.getIns().provideExamManager().chooseCourse(middle, 5).subscribe();
        settle();
        assertEquals(1, years.getTabCount());
        assertEquals("2026", years.getTabAt(0).getText().toString());
        assertEquals("直播倒计时", text(R.id.tv_tip_title));
        assertEquals("02", text(R.id.tv_day_value));
        assertEquals("23", text(R.id.tv_hour_value));
    }

    /** A coming live is reserved; the server records it and the row says so. */
    @Test
    public void reservingAComingLiveIsRecordedAndShown() throws Exception {
        openLiveTab(null);
        View action = action("初级会计实务 密训第3天：收入、费用和利润");
        assertEquals("点击预约", ((TextView) action).getText().toString());
        action.performClick();
        settle();

        assertTrue(server.store.member(PHONE).liveReservations.contains("1003"));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("预约成功提醒", ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待开通", ((TextView) action("初级会计实务 密训第3天：收入、费用和利润")).getText().toString());
        assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains("641人已预约"));
    }

    /** A VIP of the course enters the running room from its row, with no hint. */
    @Test
    public void aVipEntersTheRunningRoomFromTheList() throws Exception {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", 1);
        level.put("level", 2);
        level.put("expireTime", "2099-12-31 23:59:59");
        level.put("examId", 3);
        level.put("courseId", 31);
        server.store.member(PHONE).memberLevelList.add(level);
        openLiveTab(31);

        View action = action("初级会计实务 密训第2天：负债与所有者权益");
        assertEquals("进入直播", ((TextView) action).getText().toString());
        action.performClick();
        Intent room = AppHost.nextStarted(main);
        assertFalse(ShadowDialog.getLatestDialog() instanceof HintFiveDialog);
        assertEquals("1001002", room.getData().getQueryParameter("room_id"));
        assertTrue(page(room.getData()).contains("直播间"));
    }

    /** A past trial live plays back with the service's token (the trial hint first). */
    @Test
    public void aPastTrialLivePlaysBackWithItsToken() throws Exception {
        openLiveTab(null);
        View action = action("初级会计实务 密训第1天：资产");
        assertEquals("点击回放", ((TextView) action).getText().toString());
        action.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        Intent playback = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, playback.getAction());
        assertEquals("/web/playback/index", playback.getData().getPath());
        assertEquals("2001001", playback.getData().getQueryParameter("classid"));
        assertTrue(page(playback.getData()).contains("回放：初级会计实务 密训第1天：资产"));
    }

    /** A VIP-only past live without VIP only hints and leads to the VIP centre; the 学习须知 notice. */
    @Test
    public void vipOnlyLiveHintsAndTheNoticeOpens() throws Exception {
        openLiveTab(null);
        TabLayout years = main.findViewById(R.id.tabs_years);
        years.getTabAt(1).select();
        settle();
        View action = action("初级会计实务 2025密训回顾");
        action.performClick();
        settle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("您暂无学习权限，请先移步会员中心开通权限", ((TextView) hint.findViewById(R.id.tv_hint)).getText().toString());
        hint.findViewById(R.id.tv_confirm).performClick();
        Intent vip = AppHost.nextStarted(main);
        assertNotNull(vip);
        assertEquals("com.galbevio.kbdao.user.vip.VIPInfoActivity", vip.getComponent().getClassName());

        main.findViewById(R.id.iv_question).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(notice.getWindow().getDecorView()).contains("学习须知"));
    }

    /** Once the tab is removed, an exam change no longer reaches it. */
    @Test
    public void aRemovedTabIsNoLongerToldOfExamChanges() throws Exception {
        openLiveTab(null);
        TextView title = root.getView().findViewById(R.id.tv_title2);
        main.getSupportFragmentManager().beginTransaction().remove(root).commitNow();
        Course middle = new Course();
        middle.courseId = 41;
        Module.getIns().provideExamManager().chooseCourse(middle, 5).subscribe();
        settle();
        assertEquals("考前10天", title.getText().toString());
    }

    private void openLiveTab(Integer courseId) throws Exception {
        // logging out refreshes the earlier test's VIP state with a request of its own; it ends
        // (401, which logs out) before the sign-in, not after it
        UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        settle();
        TestLogin.signIn(server, PHONE, courseId);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        settle();
        main.findViewById(R.id.rb_live).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRootFragment) root = (LiveRootFragment) f;
        }
        settle();
    }

    /** Lets requests, layout passes (the pager makes its pages on layout) and the tab's one-second timer run. */
    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(60);
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The action button of the shown list's row with this title. */
    private View action(String title) {
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (!(f instanceof LiveListFragment) || !f.getView().isShown()) continue;
            RecyclerView list = f.getView().findViewById(R.id.rv_lives);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                    return row.findViewById(R.id.tv_action);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the address the app handed out, as the browser would, and returns the page. */
    private static String page(Uri uri) throws Exception {
        URI address = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), uri.getQuery(), null);
        HttpURLConnection http = (HttpURLConnection) new java.net.URL(address.toASCIIString()).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
