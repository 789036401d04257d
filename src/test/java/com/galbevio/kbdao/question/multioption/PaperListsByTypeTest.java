/*
 * Drives the main screen's Test tab into three paper lists for course 31 and checks what the first
 * "开始考试" row of each starts. The list helper taps an entry on the main screen and checks that the
 * started intent names the expected screen and carries courseid 31. It then launches that screen
 * and waits for the paper title. startFirstExam taps the first start button and returns the intent
 * the list starts. Without a member level every row leads to VIPInfoActivity. After a level record
 * is added to the member in the server's store, the 押题卷 list starts the test-mode exam for paper
 * 201.
 */
package com.galbevio.kbdao.question.multioption;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.question.paper.PaperScreens;
import com.galbevio.kbdao.question.paper.test.PaperQuestions_TestModeActivity;
import com.galbevio.kbdao.user.vip.VIPInfoActivity;

import kbdao.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Test tab's three VIP paper lists: 查缺补漏, 不定项题特训 and 考前3套押题卷. */
@RunWith(RobolectricTestRunner.class)
public class PaperListsByTypeTest extends StandInTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test. The VIP test signs in a second time after changing the member in
        // the store.
        TestLogin.signIn(server, PaperScreens.PHONE, 31);
    }

    /** Opens the list behind this Test-tab entry and checks its paper row. */
    private Activity list(Activity main, int entry, Class<?> screen, String paper) throws Exception {
        main.findViewById(entry).performClick();
        // nextStarted only returns the intent the click started; the list screen is launched from
        // it below.
        Intent intent = AppHost.nextStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Zero is the default when the extra is absent, so a missing courseid fails here rather
        // than showing an empty list.
        assertEquals(31, intent.getIntExtra("courseid", 0));
        Activity list = AppHost.launch(intent);
        View root = list.getWindow().getDecorView();
        // The list loads over the network; until settles up to 20 times and stops early once the
        // title shows.
        PaperScreens.until(() -> PaperScreens.shows(root, paper));
        // The failure message carries every visible text, so a wrong or empty list can be read off
        // the report.
        assertTrue(AppHost.visibleTexts(root).toString(), PaperScreens.shows(root, paper));
        return list;
    }

    private static Intent startFirstExam(Activity list) throws Exception {
        // Takes the first matching start button in view order; get(0) throws if the list shows
        // none.
        PaperScreens.shown(list.getWindow().getDecorView(), "开始考试").get(0).performClick();
        // Lets the click's work finish before reading which screen it started.
        AppHost.settle();
        return AppHost.nextStarted(list);
    }

    @Test
    public void withoutVipEachListShowsItsPapersAndARowLeadsToVip() throws Exception {
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The entries used below belong to the Test tab, so it is selected and settled first.
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();

        // The same main activity is reused for all three lists; each call taps its entry on it
        // again.
        Activity clbq = list(main, R.id.item_clbq, CLBQActivity.class, "初级会计实务查缺补漏卷（一）");
        assertEquals(VIPInfoActivity.class.getName(), startFirstExam(clbq).getComponent().getClassName());
        Activity multi = list(main, R.id.item_mul_option, MultiOptionActivity.class, "不定项专题一：货币资金");
        assertEquals(VIPInfoActivity.class.getName(), startFirstExam(multi).getComponent().getClassName());
        Activity yati = list(main, R.id.item_yatiyuan, YaTiPaperActivity.class, "初级会计实务考前押题卷（一）");
        assertEquals(VIPInfoActivity.class.getName(), startFirstExam(yati).getComponent().getClassName());
    }

    @Test
    public void aVipMemberStartsTheExamFromTheList() throws Exception {
        // The member level record is keyed like the server's records and tied to course 31, the
        // course signed in on.
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", 1);
        level.put("level", 1);
        level.put("expireTime", "2099-12-31 23:59:59");
        level.put("examId", 3);
        level.put("courseId", 31);
        server.store.member(PaperScreens.PHONE).memberLevelList.add(level);
        // Signs in again so the session is made after the new level is in the store.
        TestLogin.signIn(server, PaperScreens.PHONE, 31);

        // Opens the 押题卷 list directly with courseid 31 instead of going through the Test tab.
        Activity yati = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), YaTiPaperActivity.class).putExtra("courseid", 31));
        PaperScreens.until(() -> PaperScreens.shows(yati.getWindow().getDecorView(), "开始考试"));
        Intent exam = startFirstExam(yati);
        assertEquals(PaperQuestions_TestModeActivity.class.getName(), exam.getComponent().getClassName());
        // 201 is the id of the first paper row; 0 would mean the extra was not passed.
        assertEquals(201, exam.getIntExtra(PaperQuestions_TestModeActivity.KEY_PAPER_ID, 0));
    }
}
