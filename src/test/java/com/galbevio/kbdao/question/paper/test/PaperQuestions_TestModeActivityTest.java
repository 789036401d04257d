/*
 * Exercises the exam screen on three papers: 101 (several questions), 102 (timed, 90 minutes, one
 * question) and 402 (no time limit). It covers answering, handing in from the back button with or
 * without a confirm dialog, the countdown's automatic hand-in, the resend of a refused hand-in,
 * and answers kept in the "paperAnswer" preferences when the server is down. open builds the
 * activity and waits for the paper's view model, found by paper id, to report pages. answer moves
 * the pager, reports the selection and taps options on the question fragment shown. Results are
 * read back from the member's paperSubmits in the server's store.
 */
package com.galbevio.kbdao.question.paper.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.question.paper.PaperScreens;
import com.google.gson.JsonObject;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaperQuestions_TestModeActivityTest extends StandInTest {

    @Before
    public void signIn() throws Exception {
        TestLogin.signIn(server, PaperScreens.PHONE, 31);
        // Closes the per-paper view model state of every paper used, and clears the kept answers,
        // so failed hand-ins from an earlier test do not bring up the resend dialog.
        PaperQuestions_TestModelVM.closePaper(101);
        PaperQuestions_TestModelVM.closePaper(102);
        PaperQuestions_TestModelVM.closePaper(402);
        RuntimeEnvironment.getApplication().getSharedPreferences("paperAnswer", 0).edit().clear().commit();
    }

    /**
     * Held so a test can destroy one exam screen before opening the same paper again.
     */
    private ActivityController<PaperQuestions_TestModeActivity> controller;

    /** Opens the exam of this paper as the paper list starts it. */
    private FragmentActivity open(int paperId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperQuestions_TestModeActivity.class);
        intent.putExtra(PaperQuestions_TestModeActivity.KEY_PAPER_ID, paperId);
        // setup runs the activity through create, start and resume before the settle lets its
        // requests run.
        controller = Robolectric.buildActivity(PaperQuestions_TestModeActivity.class, intent).setup();
        AppHost.settle();
        FragmentActivity exam = controller.get();
        // Pages come in by one group request each, so the wait ends once the total page count
        // rises above zero.
        PaperScreens.until(() -> PaperQuestions_TestModelVM.getPaperModelVM(paperId).getTotalPageSize() > 0); // a group request each
        return exam;
    }

    /** Goes to a page and taps the options with these prefixes on it. */
    private void answer(FragmentActivity exam, int page, String... prefixes) throws Exception {
        ViewPager2 pager = exam.findViewById(R.id.vp_content);
        pager.setCurrentItem(page, false);
        // setCurrentItem alone does not reach the page-change callbacks under Robolectric;
        // selected reports the page.
        PaperScreens.selected(pager);
        AppHost.settle();
        // Waits for the new page's fragment, since answering taps views inside it.
        PaperScreens.until(() -> question(exam) != null);
        View shown = question(exam);
        // Taps the parent of each option's prefix text, so "A", "B" on a multiple-choice page
        // picks two options.
        for (String prefix : prefixes) {
            ((View) PaperScreens.shown(shown, prefix).get(0).getParent()).performClick();
        }
        AppHost.settle();
    }

    /** The view of the question page shown, once it is there. */
    private static View question(FragmentActivity exam) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Other pages' fragments can sit in the fragment manager too; only a resumed fragment
            // whose view is shown counts as the current question.
            if (f instanceof PagerQuestion_TestModeFg && f.isResumed() && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }

    private static void tap(Dialog dialog, String text) {
        // Takes the first view in the dialog showing this text; get(0) throws if none is there.
        PaperScreens.shown(dialog.getWindow().getDecorView(), text).get(0).performClick();
    }

    private Member member() {
        return server.store.member(PaperScreens.PHONE);
    }

    @Test
    public void partlyAnsweredPaperHandedInByHandIsScoredAndOpensTheReport() throws Exception {
        FragmentActivity exam = open(101);
        answer(exam, 1, "B");      // right: 2 points
        answer(exam, 2, "C");      // wrong
        answer(exam, 5, "A", "B"); // multiple choice, half right: 1 point
        // Back with questions left unanswered asks for confirmation instead of handing in.
        exam.findViewById(R.id.iv_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).contains("你的试卷尚未答完，确定要交卷吗？"));
        tap(confirm, "交卷");

        // The hand-in is sent over the network, so the wait ends when the server has stored it.
        PaperScreens.until(() -> member().paperSubmits.get(101) != null);
        Intent report = AppHost.nextStarted(exam);
        assertEquals(PaperReport_Activity.class.getName(), report.getComponent().getClassName());
        // The default is true, so this only passes if the extra is set to false for a hand-in by
        // hand.
        assertFalse(report.getBooleanExtra("提醒自动交卷", true));
        JsonObject submit = member().paperSubmits.get(101);
        // submitType 1 marks a hand-in made by the member.
        assertEquals(1, submit.get("submitType").getAsInt());
        // Sums every answer's userScore: 2 for page 1, 0 for page 2 and 1 for the half-right page
        // 5, which gives 3.0.
        assertEquals(3.0, submit.getAsJsonObject("answers").entrySet().stream()
                .mapToDouble(e -> e.getValue().getAsJsonObject().get("userScore").getAsDouble()).sum(), 0.001);
        assertEquals("C", submit.getAsJsonObject("answers").getAsJsonObject("10102").get("userAnswer").getAsString());
        // The exam screen closes once the report is started.
        assertTrue(exam.isFinishing());
    }

    @Test
    public void theCountdownRunsAndHandsThePaperInAtTimeOut() throws Exception {
        FragmentActivity exam = open(102); // 90 minutes, one single choice
        answer(exam, 1, "A");              // right: 2 points
        android.widget.TextView time = exam.findViewById(R.id.tv_time);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the clock reads 01:30:00 or 01:29:xx, depending on whether the first
        // tick has landed yet.
        assertTrue(time.getText().toString(), time.isShown() && time.getText().toString().matches("01:(29:\\d\\d|30:00)"));

        // 5400 seconds are the 90 minutes; with the second already spent, the limit has passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5400));
        assertEquals("已结束", time.getText().toString());
        PaperScreens.until(() -> member().paperSubmits.get(102) != null);
        JsonObject submit = member().paperSubmits.get(102);
        assertEquals(2, submit.get("submitType").getAsInt()); // 时间结束交卷
        // The answer given before the timeout is still scored: "A" on 10201 earns its 2 points.
        assertEquals(2.0, submit.getAsJsonObject("answers").getAsJsonObject("10201").get("userScore").getAsDouble(), 0.001);
        Intent report = AppHost.nextStarted(exam);
        assertEquals(PaperReport_Activity.class.getName(), report.getComponent().getClassName());
        // Launching the report brings up the timeout notice as its latest dialog.
        AppHost.launch(report);
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("考试时间结束，已自动帮你交卷，请直接查看考试报告"));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void anUntimedPaperShowsNoCountdown() throws Exception {
        FragmentActivity exam = open(402); // no paperLimitTime
        answer(exam, 1, "A");
        // With no paperLimitTime the time view is hidden while iv_replys shows.
        assertFalse(exam.findViewById(R.id.tv_time).isShown());
        assertTrue(exam.findViewById(R.id.iv_replys).isShown());
    }

    @Test
    public void leavingBeforeAnsweringClosesAndLeavingWhenAllIsAnsweredHandsInWithoutAsking() throws Exception {
        FragmentActivity exam = open(102);
        // Back before any answer leaves at once: the screen finishes and nothing reaches the
        // server.
        exam.findViewById(R.id.iv_back).performClick();
        AppHost.settle();
        assertTrue(exam.isFinishing());
        assertNull(member().paperSubmits.get(102));
        // The first screen is destroyed before the same paper is opened again.
        controller.pause().stop().destroy();

        FragmentActivity again = open(102);
        answer(again, 1, "B"); // the only question, wrong
        again.findViewById(R.id.iv_back).performClick(); // no confirm to tap: handed in at once
        PaperScreens.until(() -> member().paperSubmits.get(102) != null);
        // Handed in without a dialog, but still by the member, so submitType is 1.
        assertEquals(1, member().paperSubmits.get(102).get("submitType").getAsInt());
        assertEquals(PaperReport_Activity.class.getName(), AppHost.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aFailedHandInIsKeptAndHandedInOnTheNextOpening() throws Exception {
        FragmentActivity exam = open(101);
        answer(exam, 1, "B");
        answer(exam, 2, "C");
        server.store.issueToken(member()); // signed in elsewhere: the hand-in is refused (401)
        exam.findViewById(R.id.iv_back).performClick();
        tap(ShadowDialog.getLatestDialog(), "交卷");
        AppHost.settle();
        // The refused hand-in stores nothing on the server.
        assertNull(member().paperSubmits.get(101));
        controller.pause().stop().destroy();

        // Signs in afresh so the next hand-in carries a valid token.
        TestLogin.signIn(server, PaperScreens.PHONE, 31);
        exam = open(101);
        // Opening a paper with a failed hand-in shows the resend dialog first.
        Dialog resend = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(resend.getWindow().getDecorView()).contains("检测到你上次考试未交卷成功，是否重新交卷"));
        // The countdown stays hidden while the resend question is open.
        assertFalse(exam.findViewById(R.id.tv_time).isShown());
        tap(resend, "交卷");
        PaperScreens.until(() -> member().paperSubmits.get(101) != null);
        JsonObject answers = member().paperSubmits.get(101).getAsJsonObject("answers");
        // The resent answers are the ones given before the refusal: "B" on 10101 and "C" on 10102.
        assertEquals("B", answers.getAsJsonObject("10101").get("userAnswer").getAsString());
        assertEquals("C", answers.getAsJsonObject("10102").get("userAnswer").getAsString());
        assertEquals(PaperReport_Activity.class.getName(), AppHost.nextStarted(exam).getComponent().getClassName());
        // After the resend succeeds the paper no longer reports a failed hand-in.
        assertFalse(PaperQuestions_TestModelVM.getPaperModelVM(101).checkIsHaveSubmitFailure());
    }

    /** The hand-in looks the submit type up before it fills the answers in: the type lists that the paper list loaded let a hand-in without the network keep them. */
    @Test
    public void aHandInWithoutTheNetworkKeepsTheAnswers() throws Exception {
        Module.getIns().getPaperType("真题试卷").blockingGet(); // as the paper list does first
        FragmentActivity exam = open(101);
        answer(exam, 1, "B");
        // The server is stopped after answering, so the hand-in below cannot reach it.
        server.stop();
        exam.findViewById(R.id.iv_back).performClick();
        tap(ShadowDialog.getLatestDialog(), "交卷");
        AppHost.settle();
        // Answers are kept under the paper id "101"; the empty default makes the check fail when
        // nothing was kept.
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences("paperAnswer", 0).getString("101", "");
        assertTrue(kept, kept.contains("10101") && kept.contains("\"B\""));
    }
}
