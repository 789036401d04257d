/*
 * Checks the missing-score report screen. One test seeds a watched knowledge point on the server
 * and follows home, the review reminder and the missing-score hint through to the report. The
 * other stops the server and expects the error state on first load. settle runs pending app work,
 * advances the main looper by three seconds, then runs pending work again, so results that arrive
 * after a delay are drawn before any assertion.
 */
package com.galbevio.kbdao.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.kennyc.view.MultiStateView;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends StandInTest {

    static void settle() throws Exception {
        AppHost.settle();
        // Advancing three seconds lets delayed main-thread posts run. The second settle then
        // handles whatever those posts started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppHost.settle();
    }

    @Test
    public void theMissingScoreOfAWatchedPointIsReported() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        // the member watched 会计的职能 (2.0 points) to its end and scored 0.5 on its video
        Member member = server.store.member("13800138000");
        Map<String, Object> watched = new LinkedHashMap<>();
        watched.put("userCurrentPosSeconds", 300);
        watched.put("userVideoScore", 0.5f);
        member.knowledge.put(3101, watched);
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();

        // the daily review reminder: the watched point is due for review
        Dialog reminder = ShadowDialog.getLatestDialog();
        // The reminder counts one point, the single point seeded above. It must be dismissed so
        // that the next latest dialog is the hint.
        assertTrue(AppHost.visibleTexts(reminder.getWindow().getDecorView()).toString().contains("你有1 个知识点即将遗忘"));
        reminder.dismiss();

        // the first tap on the missing score shows the report's hint (config id 8); its button opens the report
        main.findViewById(R.id.ll_miss_score).performClick();
        AppHost.settle();
        // getLatestDialog returns the dialog shown most recently, which here is the hint opened by
        // the tap.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(hint.getWindow().getDecorView()).contains("补分报告"));
        hint.findViewById(R.id.tv_confirm).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the fallback, so a missing course extra fails the check.
        assertEquals(31, next.getIntExtra("courseid", 0));

        Activity report = AppHost.launch(next);
        settle();
        List<String> texts = AppHost.visibleTexts(report.getWindow().getDecorView());
        // 1.50 is the point's 2.0 minus the 0.5 already scored on its video, expected both as the
        // total and in the per-point line.
        assertTrue(texts.toString(), texts.contains("1.50分"));
        assertTrue(texts.toString(), texts.contains("1. 会计的职能（1.50分）"));
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorState() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        // no network
        server.stop();
        Activity report = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.KEY_COURSEID, 31));
        settle();
        MultiStateView state = report.findViewById(R.id.msv_knowledge_points);
        assertEquals(MultiStateView.ViewState.ERROR, state.getViewState());
    }
}
