/*
 * Checks the score that a question's analysis video adds. analysisVideo signs in, registers a
 * one-minute media entry for the video's URL with ShadowMediaPlayer, and builds the KBDVideo.
 * playPastEightyPercent opens the video the way a question fragment does and lets 50 of its 60
 * seconds play. The first test expects the server to store the passed score 2.5 for point 3111,
 * and the second presets userVideoScore and expects no score stored.
 */
package com.galbevio.kbdao.video;

import android.content.Intent;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.LaunchedScreenTest;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.lib.videoplayer.BaseVideoPlayer;
import com.lib.videoplayer.kbd.modul.KBDVideo;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestVideoPlayActivityTest extends LaunchedScreenTest {

    @Test
    public void analysisVideoAddsTheQuestionsScoreAtEightyPercent() throws Exception {
        playPastEightyPercent(analysisVideo());
        Map<String, Object> st = server.store.member("13800138000").knowledge.get(3111);
        assertEquals(2.5f, (Float) st.get("userVideoScore"), 0f);
    }

    @Test
    public void analysisVideoAlreadyScoredAddsNoScoreAgain() throws Exception {
        KBDVideo video = analysisVideo();
        // the member already got this video's score, as Question_KnowledgeFg passes it on
        video.userVideoScore = 2.5f;
        playPastEightyPercent(video);
        Map<String, Object> st = server.store.member("13800138000").knowledge.get(3111);
        // The point may have no record at all, so a missing map also counts as no score.
        assertNull(st == null ? null : st.get("userVideoScore"));
    }

    /** The signed-in member's analysis video of point 3111, one minute long. */
    private KBDVideo analysisVideo() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        String url = server.address() + "/video/3111.mp4";
        // MediaInfo(60_000, 0) is a 60000 ms duration with no preparation delay, so the shadow
        // player reports a 60-second video for this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        KBDVideo video = new KBDVideo();
        video.setNomalVideoUrl(url);
        video.setHighVideoUrl(url);
        video.courseId = 31;
        video.knowledgeID = 3111;
        // Matches the registered 60 seconds, so 80 percent is reached at 48 seconds.
        video.videoDuration = 60;
        return video;
    }

    /** Opens the video as a question's analysis does (Question_KnowledgeFg) and plays it for 50 of its 60 seconds. */
    private void playPastEightyPercent(KBDVideo video) throws Exception {
        // A bare FragmentActivity hosts an empty Fragment only so that jumpToTestVideoPlay has a
        // fragment to start from. The started intent is then read from the host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment question = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(question, "question").commitNow();
        // 2.5f is the score passed along, and the first test expects exactly this value to be
        // stored.
        JumpActivityHelp.jumpToTestVideoPlay(question, video, 2.5f);
        TestVideoPlayActivity a = (TestVideoPlayActivity) launch(AppHost.nextStarted(host));

        BaseVideoPlayer player = a.findViewById(R.id.kbd_videoplayer);
        // on the mobile network the player asks first; the member plays on
        player.findViewById(R.id.tv_continue_video).performClick();
        AppHost.settle();
        // Playback must have begun before time is advanced, or the loop below would measure
        // nothing.
        assertEquals(BaseVideoPlayer.STATE_PLAYING, player.getCurrentState());

        // Ten steps of five seconds move the main looper 50 s, past the 48 s mark. Each real-time
        // sleep lets background threads run before the next step.
        for (int s = 0; s < 50; s += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(350);
        }
        AppHost.settle();
    }
}
