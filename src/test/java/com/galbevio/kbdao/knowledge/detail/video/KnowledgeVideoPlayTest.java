/*
 * Robolectric tests of a knowledge point's video page. openVideo signs a member in, with or
 * without a VIP level for exam 3. It registers a 300-second media source with ShadowMediaPlayer
 * for both the plain and the _hd address, so the player can prepare either one. It then opens the
 * page through JumpActivityHelp and returns its VideoFragment. play advances the main looper while
 * also letting real time pass, so timers that run on real time tick too. The tests check speed
 * choice, collecting, and the progress, speed, score and rating records on the server's store.
 * They also check the lock without VIP and that the notification prompt stays hidden.
 */
package com.galbevio.kbdao.knowledge.detail.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.LaunchedScreenTest;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.home.view.HintNotifyDialog;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.lib.videoplayer.BaseVideoPlayer;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeVideoPlayTest extends LaunchedScreenTest {

    /** A member (a VIP of the exam, examId 3, or not) opens the video page of a knowledge point whose 300 s video the player can play. */
    private VideoFragment openVideo(int knowledgeId, boolean vip) throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        if (vip) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("id", 1);
            level.put("level", 1);
            // An expiry far in the future keeps the level valid whenever the test runs.
            level.put("expireTime", "2099-12-31 00:00:00");
            level.put("examId", 3);
            level.put("courseId", 0);
            server.store.member("13800138000").memberLevelList.add(level);
        }
        // Both quality variants get a media info, because the shadow player can only prepare
        // sources registered with it; 300_000 is the duration in milliseconds, 0 the preparation
        // delay.
        for (String suffix : new String[]{".mp4", "_hd.mp4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(server.address() + "/video/" + knowledgeId + suffix), null),
                    new ShadowMediaPlayer.MediaInfo(300_000, 0));
        }
        // the study plan, the memory cards and the questions open a point this way
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JumpActivityHelp.jumpToKnowledgeVideo(main, knowledgeId);
        FragmentActivity a = (FragmentActivity) launch(AppHost.nextStarted(main));
        // The first VideoFragment found is returned; a screen without one fails with an
        // AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) return (VideoFragment) f;
        }
        throw new AssertionError("no video page");
    }

    /** Lets the player's clock run on, with the progress timer ticking in real time. */
    private static void play(int seconds) throws InterruptedException {
        // Each step covers five seconds of looper time and 350 ms of real time, so play(250) takes
        // 50 steps: 250 s on the player's clock and about 17.5 s of wall time.
        for (int i = 0; i < seconds; i += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(350);
        }
        AppHost.settle();
    }

    @Test
    public void videoPlaysAtTheChosenSpeedIsCollectedAndRecordsProgressAndScore() throws Exception {
        VideoFragment page = openVideo(3101, true);
        BaseVideoPlayer player = page.getView().findViewById(R.id.nice_video_player);
        // on the mobile network the player asks first; the member plays on
        player.findViewById(R.id.tv_continue_video).performClick();
        AppHost.settle();
        // The continue tap must leave the player in STATE_PLAYING before the speed menu is used.
        assertEquals(BaseVideoPlayer.STATE_PLAYING, player.getCurrentState());

        player.findViewById(R.id.tv_speed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_15).performClick();
        AppHost.settle();
        // Choosing rb_15 must set 1.5 both on the player and in the stored data API value.
        assertEquals(1.5f, player.getSpeed(0), 0f);
        assertEquals(1.5f, Module.getIns().getDataAPI().getSpeed(), 0f);

        // the settings: collect the video
        player.findViewById(R.id.iv_setting).performClick();
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.cb_collect)).setChecked(true);
        AppHost.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Index 0 is read because this member has collected nothing before this test.
        assertEquals(3101, server.store.member("13800138000").collectedKnowledge.get(0).get("knowledgeId"));

        // 250 of the 300 seconds are played, and the progress, speed and score are then expected
        // in the server's record for point 3101.
        play(250);
        Map<String, Object> st = server.store.member("13800138000").knowledge.get(3101);
        assertTrue(st.toString(), (Integer) st.get("userCurrentPosSeconds") > 0);
        assertEquals(1.5f, (Float) st.get("userPlaySpeed"), 0f);
        assertEquals(1.5f, (Float) st.get("userVideoScore"), 0f);
    }

    @Test
    public void aRatingIsRecordedAndShownWithTheMembersCount() throws Exception {
        // A different point, 3102, keeps its rating record separate from the one the first test
        // writes.
        VideoFragment page = openVideo(3102, true);
        View root = page.getView();
        TextView evaluate = root.findViewById(R.id.tv_evaluate);
        assertEquals("去评价", evaluate.getText().toString());
        evaluate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.star)).getChildAt(3).performClick();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("讲得清楚");
        // The star tapped is child index 3, the fourth star, which gives the 4.0 rating checked
        // below.
        dialog.findViewById(R.id.submit).performClick();
        AppHost.settle();

        Map<String, Object> st = server.store.member("13800138000").knowledge.get(3102);
        assertEquals(4f, (Float) st.get("videoRating"), 0f);
        assertEquals("讲得清楚", st.get("videoComment"));
        assertEquals("已评价", evaluate.getText().toString());
        // With this single rating, the average shows as "4.0" and the count as one member.
        assertEquals("4.0", ((TextView) root.findViewById(R.id.tv_evaluate_score)).getText().toString());
        assertEquals("（1人评价）", ((TextView) root.findViewById(R.id.tv_evaluate_count)).getText().toString());
    }

    @Test
    public void withoutVipTheVideoStaysLockedAndCannotBeRated() throws Exception {
        VideoFragment page = openVideo(3101, false);
        BaseVideoPlayer player = page.getView().findViewById(R.id.nice_video_player);
        // Without VIP, the lock overlay over the player must be visible from the start.
        assertEquals(View.VISIBLE, player.findViewById(R.id.vg_vip_lock_meng).getVisibility());
        // A start attempt through the controller must leave the player in STATE_IDLE.
        page.knowledgeVideoPlay.getVideoPlayerController().tryPerformClickStart();
        AppHost.settle();
        assertEquals(BaseVideoPlayer.STATE_IDLE, player.getCurrentState());

        page.getView().findViewById(R.id.tv_evaluate).performClick();
        assertEquals("您暂无权限评价", ShadowToast.getTextOfLatestToast());
        // Neither playback nor the refused rating may write anything into the record for point
        // 3101.
        assertTrue(server.store.member("13800138000").knowledge.get(3101).isEmpty());
    }

    @Test
    public void theNotificationPromptStaysAwayOnceTheMemberChoseNeverAgain() throws Exception {
        // notifications are off, and on an earlier prompt the member ticked "do not show again"
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        VideoFragment page = openVideo(3101, true);
        // The never-again flag is stored after the page opens but before playback starts, so it is
        // already set for the whole played stretch.
        SPUtils.setParam(app, "sp_never_notify_dialog", true);
        BaseVideoPlayer player = page.getView().findViewById(R.id.nice_video_player);
        player.findViewById(R.id.tv_continue_video).performClick();
        AppHost.settle();

        play(250);
        assertEquals(1.5f, (Float) server.store.member("13800138000").knowledge.get(3101).get("userVideoScore"), 0f);
        // Every dialog shown during the test is checked, so a notification prompt at any moment
        // fails it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof HintNotifyDialog);
        }
    }
}
