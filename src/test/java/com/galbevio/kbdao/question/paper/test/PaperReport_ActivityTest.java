/*
 * Posts a hand-in of paper 101 for the member, then goes from the course list's "查看报告" button to
 * the report and from there to the analysis of the wrong answers. The report must show the score
 * against the paper total, the time used, one header per question type with answers, the right,
 * half-right, wrong and unanswered counts, and the weak-point count. The analysis must open study
 * mode with KEY_FROM 8 over the questions not wholly right.
 */
package com.galbevio.kbdao.question.paper.test;

import android.app.Activity;
import android.content.Intent;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.question.paper.PaperScreens;
import com.galbevio.kbdao.question.paper.PapersByCourseActivity;
import com.galbevio.kbdao.question.paper.study.Questions_PaperActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaperReport_ActivityTest extends StandInTest {

    @Test
    public void handedInPaperRowOpensItsReportWithScoresAndWeakPoints() throws Exception {
        // Signs in on course 31 and keeps the user so the hand-in below is posted as this member.
        User user = TestLogin.signIn(server, PaperScreens.PHONE, 31);
        // paper 101 handed in: one single choice right (2), one wrong, a multiple choice half right (1),
        // a true/false right (1); the rest not answered
        PaperScreens.post(server, user, "kbdao-paper/api/paper-user-answer/v3/submit", "{\"paperId\":101,\"doTime\":754,\"submitType\":1,"
                + "\"answerInfos\":[{\"questionId\":10101,\"answers\":[\"B\"]},{\"questionId\":10102,\"answers\":[\"C\"]},"
                + "{\"questionId\":10104,\"answers\":[\"A\",\"B\"]},{\"questionId\":10106,\"answers\":[\"A\"]},"
                + "{\"questionId\":10107,\"answers\":[\"A\"]}]}");

        // Opens the course list directly with courseid 31, where the handed-in paper's row shows
        // its report button.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), PapersByCourseActivity.class).putExtra("courseid", 31);
        Activity papers = AppHost.launch(list);
        PaperScreens.until(() -> PaperScreens.shows(papers.getWindow().getDecorView(), "查看报告"));
        // 4.0 is 2 for the right single choice, 1 for the half-right multiple choice and 1 for the
        // right true/false.
        assertTrue(AppHost.visibleTexts(papers.getWindow().getDecorView()).contains("上次得分 4.0分"));
        PaperScreens.shown(papers.getWindow().getDecorView(), "查看报告").get(0).performClick();
        Intent reportIntent = AppHost.nextStarted(papers);
        assertEquals(PaperReport_Activity.class.getName(), reportIntent.getComponent().getClassName());

        Activity report = AppHost.launch(reportIntent);
        // Waits for the last section header, so the whole report has loaded before any text is
        // read.
        PaperScreens.until(() -> PaperScreens.shows(report.getWindow().getDecorView(), "四、判断题（1/2分）"));
        List<String> texts = AppHost.visibleTexts(report.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("4.0"));
        // The paper total is 12, which is the sum of the section totals 6, 4 and 2.
        assertTrue(texts.toString(), texts.contains("/12"));
        // doTime is 754 seconds, or 12.57 minutes, and shows as 12min, so the part-minute is
        // dropped.
        assertTrue(texts.toString(), texts.contains("用时：12min"));
        assertTrue(texts.toString(), texts.contains("共7题"));
        assertTrue(texts.toString(), texts.contains("一、单项选择题（2/6分）"));
        assertTrue(texts.toString(), texts.contains("二、多项选择题（1/4分）"));
        assertTrue(texts.toString(), texts.contains("四、判断题（1/2分）"));
        // A question type the paper has none of shows no header at all, rather than one reading
        // 0/0.
        assertTrue(texts.toString(), !texts.contains("三、不定项选择题（0/0分）"));
        // right 2, half right 1, wrong 2, not answered 2
        assertEquals("2", ((android.widget.TextView) report.findViewById(R.id.tv_paper_right_count)).getText().toString());
        assertEquals("1", ((android.widget.TextView) report.findViewById(R.id.tv_paper_half_wrong_count)).getText().toString());
        assertEquals("2", ((android.widget.TextView) report.findViewById(R.id.tv_paper_wrong_count)).getText().toString());
        assertEquals("2", ((android.widget.TextView) report.findViewById(R.id.tv_paper_no_reply_count)).getText().toString());
        // weak points: the 5 questions not wholly right
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("消灭弱点（5个）")));

        // the analysis of the wrong ones: study mode over the questions not wholly right
        report.findViewById(R.id.tv_wrong_tests_parse).performClick();
        // The started intent is read first, then the study screen is built from it.
        Intent study = AppHost.nextStarted(report);
        assertEquals(Questions_PaperActivity.class.getName(), study.getComponent().getClassName());
        // KEY_FROM 8 marks study mode opened from the report's analysis of the wrong answers.
        assertEquals(8, study.getIntExtra(Questions_PaperActivity.KEY_FROM, 0));
        org.robolectric.android.controller.ActivityController<Questions_PaperActivity> controller =
                org.robolectric.Robolectric.buildActivity(Questions_PaperActivity.class, study).setup();
        Activity analysis = controller.get();
        // 5 questions not wholly right: the first shown as 1 of 5
        PaperScreens.until(() -> PaperScreens.shows(analysis.getWindow().getDecorView(), "1/5"));
        assertTrue(AppHost.visibleTexts(analysis.getWindow().getDecorView()).toString(),
                PaperScreens.shows(analysis.getWindow().getDecorView(), "1/5"));
        // Destroyed here because this test has no @After to close the study screen.
        controller.pause().stop().destroy();
    }
}
