/*
 * Checks the Test tab's paper entry against course 31. The course papers list shows both 初级会计实务 真题
 * papers but not the 经济法基础 one, with one "开始考试" button per listed paper. Tapping the first button
 * starts the test-mode exam for paper 101.
 */
package com.galbevio.kbdao.question.paper;

import android.app.Activity;
import android.content.Intent;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.question.paper.test.PaperQuestions_TestModeActivity;

import kbdao.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PapersByCourseActivityTest extends StandInTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test, putting the member on course 31 so that course decides which
        // papers the list shows.
        TestLogin.signIn(server, PaperScreens.PHONE, 31);
    }

    @Test
    public void testTabOpensTheCoursePapersAndARowStartsTheExam() throws Exception {
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();
        // The entry lives on the Test tab, so it is only tapped after the tab switch has settled.
        main.findViewById(R.id.item_paper).performClick();
        Intent list = AppHost.nextStarted(main);
        assertEquals(PapersByCourseActivity.class.getName(), list.getComponent().getClassName());

        Activity papers = AppHost.launch(list);
        List<String> texts = AppHost.visibleTexts(papers.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("2024年初级会计实务真题（一）"));
        assertTrue(texts.toString(), texts.contains("2023年初级会计实务真题（一）"));
        // A paper of another course must not appear, so the list is filtered by the signed-in
        // course.
        assertTrue(texts.toString(), !texts.contains("2024年经济法基础真题（一）"));
        // Exactly two buttons, one for each of the two course-31 papers checked above.
        assertEquals(2, PaperScreens.shown(papers.getWindow().getDecorView(), "开始考试").size());

        PaperScreens.shown(papers.getWindow().getDecorView(), "开始考试").get(0).performClick();
        Intent exam = AppHost.nextStarted(papers);
        assertEquals(PaperQuestions_TestModeActivity.class.getName(), exam.getComponent().getClassName());
        // 101 is the id of the first row's paper; the extra defaults to 0 when absent.
        assertEquals(101, exam.getIntExtra(PaperQuestions_TestModeActivity.KEY_PAPER_ID, 0));
    }
}
