/*
 * Each test reaches Questions_PaperActivity from a different screen and checks the KEY_FROM value
 * and the "n/m" position counter shown. Setup signs in and posts a hand-in of paper 101 through
 * the server's submit API, so the wrong book and report have answers to show. currentCoursePage
 * waits until the course tab and its page are in place. tapAndStudy taps a text, checks the
 * started intent and builds the study screen through a controller that endScreen tears down after
 * each test.
 */
package com.galbevio.kbdao.question.paper.study;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.mine.collect.CollectActivity;
import com.galbevio.kbdao.mine.wrongtest.WrongTestsActivity;
import com.galbevio.kbdao.question.paper.PaperScreens;
import com.galbevio.kbdao.question.paper.test.PaperReport_Activity;

import kbdao.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Study mode over a paper's questions, from the paper wrong book (2), favourites (6) and the report grid (7). */
@RunWith(RobolectricTestRunner.class)
public class Questions_PaperActivityTest extends StandInTest {

    /**
     * Kept so a test can post further requests as this member, as the favourites test does.
     */
    private User user;
    /**
     * Set only by tapAndStudy; it stays null when a test fails before opening the study screen,
     * which endScreen checks.
     */
    private ActivityController<Questions_PaperActivity> controller;

    @Before
    public void signIn() throws Exception {
        // The same hand-in feeds all three tests: the wrong book sees 10102 and 10107, and the
        // report sees paper 101.
        user = TestLogin.signIn(server, PaperScreens.PHONE, 31);
        // paper 101 handed in: 10101 right, 10102 and 10107 wrong, the rest not answered
        PaperScreens.post(server, user, "kbdao-paper/api/paper-user-answer/v3/submit", "{\"paperId\":101,\"doTime\":300,\"submitType\":1,"
                + "\"answerInfos\":[{\"questionId\":10101,\"answers\":[\"B\"]},{\"questionId\":10102,\"answers\":[\"C\"]},"
                + "{\"questionId\":10107,\"answers\":[\"A\"]}]}");
    }

    @After
    public void endScreen() {
        // Runs the lifecycle down in order so a screen left open does not carry into the next
        // test.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Waits until the screen, once its courses load, shows the member's course (初级会计实务, the wrong
     * book adds its count) as the current tab with that course's page in place, and returns the page
     * (a busy machine loads them later).
     */
    private static View currentCoursePage(Activity from) throws Exception {
        androidx.viewpager2.widget.ViewPager2 courses = from.findViewById(R.id.vp_testpapers);
        com.google.android.material.tabs.TabLayout tabs = from.findViewById(R.id.tabs_units_category);
        // A ViewPager2 holds its pages in an internal RecyclerView, its first child, where each
        // page's holder is looked up.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) courses.getChildAt(0);
        java.util.function.Supplier<View> page = () -> {
            // The holder is null until the current page is laid out. A page only counts once it
            // holds tv_paper_test, the control the tests tap next.
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(courses.getCurrentItem());
            return holder == null || holder.itemView.findViewById(R.id.tv_paper_test) == null ? null : holder.itemView;
        };
        // Returns an empty string while the tabs lag behind the pager, so startsWith fails and the
        // wait goes on instead of getTabAt reading past the last tab.
        java.util.function.Supplier<String> tab = () -> tabs.getTabCount() > courses.getCurrentItem() ? String.valueOf(tabs.getTabAt(courses.getCurrentItem()).getText()) : "";
        // The tab text only needs to start with the course name, because the wrong book appends
        // its count to it.
        PaperScreens.until(() -> tab.get().startsWith("初级会计实务") && page.get() != null);
        assertTrue(tab.get(), tab.get().startsWith("初级会计实务") && page.get() != null);
        return page.get();
    }

    /** Taps the shown text (or the clickable row holding it) and opens the study screen the app starts. */
    private Activity tapAndStudy(Activity from, String text, int expectedFrom, String counter) throws Exception {
        PaperScreens.until(() -> PaperScreens.shows(from.getWindow().getDecorView(), text));
        View v = PaperScreens.shown(from.getWindow().getDecorView(), text).get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Intent intent = AppHost.nextStarted(from);
        assertEquals(Questions_PaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(expectedFrom, intent.getIntExtra(Questions_PaperActivity.KEY_FROM, 0));
        // Built through a controller rather than launched so endScreen can pause, stop and destroy
        // it.
        controller = Robolectric.buildActivity(Questions_PaperActivity.class, intent).setup();
        Activity study = controller.get();
        androidx.viewpager2.widget.ViewPager2 pager = study.findViewById(R.id.vp_content);
        // Waits until the pager has more than one item, which shows that the questions have
        // loaded.
        PaperScreens.until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 1);
        // The counter only updates on page selection, which Robolectric does not report by itself.
        PaperScreens.selected(pager);
        assertTrue(AppHost.visibleTexts(study.getWindow().getDecorView()).toString(), PaperScreens.shows(study.getWindow().getDecorView(), counter));
        return study;
    }

    @Test
    public void theWrongBooksPaperRowOpensItsWronglyAnsweredQuestions() throws Exception {
        // the main screen loads the current exam the wrong book counts by
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), com.galbevio.kbdao.home.activity.MainActivity.class));
        Activity wrongs = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WrongTestsActivity.class));
        // Switches the course page to its paper list before the paper row is looked for.
        currentCoursePage(wrongs).findViewById(R.id.tv_paper_test).performClick();
        AppHost.settle();
        // The row's "（2）" counts the two wrong questions, so the study screen opens on the first
        // of two.
        tapAndStudy(wrongs, "2024年初级会计实务真题（一）（2）", 2, "1/2"); // 10102 and 10107
    }

    @Test
    public void theFavouritesPaperRowOpensTheCollectedQuestion() throws Exception {
        // opType 1 adds 10103 to the member's favourites, so the favourites paper row shows one
        // question.
        PaperScreens.post(server, user, "kbdao-paper/api/paper-user-question-favorite/v1/op", "{\"questionId\":10103,\"opType\":1}");
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), com.galbevio.kbdao.home.activity.MainActivity.class));
        Activity collect = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        currentCoursePage(collect).findViewById(R.id.tv_paper_test).performClick();
        AppHost.settle();
        tapAndStudy(collect, "2024年初级会计实务真题（一）（1道）", 6, "1/1");
    }

    @Test
    public void aReportGridCellOpensThatQuestionOfTheWholePaper() throws Exception {
        // The report opens on paper 101 with the auto-hand-in reminder turned off.
        Activity report = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), PaperReport_Activity.class)
                .putExtra("paperID", 101).putExtra("提醒自动交卷", false));
        // Cell "6" opens the whole paper of seven questions at the sixth, so the counter reads
        // "6/7" under KEY_FROM 7.
        tapAndStudy(report, "6", 7, "6/7");
    }
}
