package com.galbevio.kbdao.question.paper.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.question.paper.PaperScreens;
import com.google.gson.JsonObject;

import kbdao.host.AppHost;
import kbdao.server.Member;
import kbdao.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaperQuestions_TestModeActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = PaperScreens.startSignedIn();
        PaperQuestions_TestModelVM.closePaper(101);
        PaperQuestions_TestModelVM.closePaper(102);
    }

    @After
    public void stop() {
        PaperScreens.stop(server);
    }

    /** Opens the exam of this paper as the paper list starts it. */
    private FragmentActivity open(int paperId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperQuestions_TestModeActivity.class);
        intent.putExtra(PaperQuestions_TestModeActivity.KEY_PAPER_ID, paperId);
        FragmentActivity exam = (FragmentActivity) AppHost.launch(intent);
        PaperScreens.until(() -> PaperQuestions_TestModelVM.getPaperModelVM(paperId).getTotalPageSize() > 0); // a group request each
        return exam;
    }

    /** Goes to a page and taps the options with these prefixes on it. */
    private void answer(FragmentActivity exam, int page, String... prefixes) throws Exception {
        ViewPager2 pager = exam.findViewById(R.id.vp_content);
        pager.setCurrentItem(page, false);
        selected(pager, page);
        AppHost.settle();
        PaperScreens.until(() -> question(exam) != null);
        View shown = question(exam);
        for (String prefix : prefixes) {
            ((View) PaperScreens.shown(shown, prefix).get(0).getParent()).performClick();
        }
        AppHost.settle();
    }

    /** The view of the question page shown, once it is there. */
    private static View question(FragmentActivity exam) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof PagerQuestion_TestModeFg && f.isResumed() && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }

    /**
     * Under Robolectric the pager shows the page set but does not report it to its page-change
     * callbacks (no scroll events): this reports it as the pager does on a device.
     */
    private static void selected(ViewPager2 pager, int page) throws Exception {
        java.lang.reflect.Field f = ViewPager2.class.getDeclaredField("mExternalPageChangeCallbacks");
        f.setAccessible(true);
        ((ViewPager2.OnPageChangeCallback) f.get(pager)).onPageSelected(page);
        AppHost.settle();
    }

    private static void tap(Dialog dialog, String text) {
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
        exam.findViewById(R.id.iv_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).contains("你的试卷尚未答完，确定要交卷吗？"));
        tap(confirm, "交卷");

        PaperScreens.until(() -> member().paperSubmits.get(101) != null);
        Intent report = AppHost.nextStarted(exam);
        assertEquals(PaperReport_Activity.class.getName(), report.getComponent().getClassName());
        assertFalse(report.getBooleanExtra("提醒自动交卷", true));
        JsonObject submit = member().paperSubmits.get(101);
        assertEquals(1, submit.get("submitType").getAsInt());
        assertEquals(3.0, submit.getAsJsonObject("answers").entrySet().stream()
                .mapToDouble(e -> e.getValue().getAsJsonObject().get("userScore").getAsDouble()).sum(), 0.001);
        assertEquals("C", submit.getAsJsonObject("answers").getAsJsonObject("10102").get("userAnswer").getAsString());
        assertTrue(exam.isFinishing());
    }
}
