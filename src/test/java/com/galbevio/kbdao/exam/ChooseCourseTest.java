/*
 * Drives the course and exam choice screens end to end against the test server held in the server
 * field. Each test signs in (or stays signed out), opens screens through AppHost, taps rows found
 * with tagged, and then checks two things: the texts shown in the columns, and the member record
 * the server stores. Every test starts from discarded managers, so the current course is read
 * again instead of being taken from a prior test. AppHost.settle follows each tap that sends a
 * request, so the response is applied before the assertions run.
 */
package com.galbevio.kbdao.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.home.activity.CodeLoginActivity;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;

import kbdao.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseCourseTest extends StandInTest {

    /**
     * Runs before each test. Without it, the exam manager could still hold the course an earlier
     * test chose, and the course assertions would read that stale course.
     */
    @Before
    public void freshProcess() throws Exception {
        // a fresh process: no current course left in the app's singletons by earlier tests
        Module.getIns().destroyManagers();
    }

    /** The child of the group whose tag is (or is an exam/course with) this id. */
    private static View tagged(ViewGroup group, String id) {
        // Scans only the direct children, in order, and returns the first match; nested views are
        // not searched.
        for (int i = 0; i < group.getChildCount(); i++) {
            Object tag = group.getChildAt(i).getTag();
            // Because && binds tighter than ||, there are three separate matches: an Exam tag with
            // that id, a Course tag whose numeric courseId prints as the id (courseId 42 matches
            // "42"), or a tag that is the id string itself.
            if (tag instanceof Exam && ((Exam) tag).id.equals(id) || tag instanceof Course && String.valueOf(((Course) tag).courseId).equals(id)
                    || id.equals(tag)) {
                return group.getChildAt(i);
            }
        }
        // With no match the result is null, so a caller's performClick fails the test with a
        // NullPointerException rather than a clear assertion.
        return null;
    }

    /** The test tab's course title opens the course choice; another exam's course becomes the member's course. */
    @Test
    public void changeCourseFromTheTestTab() throws Exception {
        TestLogin.signIn(server, "13300007777", 31);
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The tab tap and the settle let the test tab load its course title before that title is
        // tapped.
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();
        main.findViewById(R.id.tv_goal).performClick();
        // The tap only records a started intent; the choice screen is launched from it separately
        // on the next step.
        Intent next = AppHost.nextStarted(main);
        assertEquals(ChooseCourseActivity.class.getName(), next.getComponent().getClassName());

        Activity choose = AppHost.launch(next);
        ViewGroup left = choose.findViewById(R.id.ll_left);
        ViewGroup right = choose.findViewById(R.id.ll_right);
        // The left column lists the exams, and the right column lists the courses of the exam
        // selected when the screen opens.
        assertEquals(Arrays.asList("初级会计职称", "中级会计职称", "注册会计师 （准备中，敬请期待）"), AppHost.visibleTexts(left));
        assertEquals(Arrays.asList("初级会计实务", "经济法基础"), AppHost.visibleTexts(right));

        // Selecting exam 4 refills the right column. Course 43 only shows a toast and leaves the
        // screen open, while course 42 finishes it.
        tagged(left, "4").performClick();
        assertEquals(Arrays.asList("中级会计实务", "财务管理", "经济法 (敬请期待)"), AppHost.visibleTexts(right));
        tagged(right, "43").performClick();
        assertEquals("敬请期待...", ShadowToast.getTextOfLatestToast());
        tagged(right, "42").performClick();
        AppHost.settle();
        assertTrue(choose.isFinishing());
        // The choice is checked in two places: the server's member record and the exam manager's
        // current course.
        assertEquals(Integer.valueOf(42), server.store.member("13300007777").chosenCourseId);
        assertEquals("财务管理", Module.getIns().provideExamManager().blockingGetCurrentCourse().courseName);
    }

    /** An open exam with no courses leaves the course column empty, not showing the previous exam's courses. */
    @Test
    public void anExamWithoutCoursesEmptiesTheCourseColumn() throws Exception {
        // The seed is edited before sign-in and launch so the screen loads it: the third seeded
        // exam gets statusId 1, which the method's name treats as open.
        server.store.seed("exams").getAsJsonArray().get(2).getAsJsonObject().addProperty("statusId", 1);
        TestLogin.signIn(server, "13300007777", 31);
        Activity choose = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ChooseCourseActivity.class));
        ViewGroup right = choose.findViewById(R.id.ll_right);
        assertEquals(Arrays.asList("初级会计实务", "经济法基础"), AppHost.visibleTexts(right));
        tagged(choose.findViewById(R.id.ll_left), "5").performClick();
        // An empty list means the courses shown for the first exam were removed, not kept on
        // screen.
        assertEquals(Arrays.asList(), AppHost.visibleTexts(right));
    }

    /** The course chosen on the course screen is still the current course after the app restarts. */
    @Test
    public void theChosenCourseOutlivesARestart() throws Exception {
        TestLogin.signIn(server, "13300007777", 31);
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();
        main.findViewById(R.id.tv_goal).performClick();
        Activity choose = AppHost.launch(AppHost.nextStarted(main));
        tagged(choose.findViewById(R.id.ll_left), "4").performClick();
        tagged(choose.findViewById(R.id.ll_right), "42").performClick();
        AppHost.settle();

        // Dropping the managers here acts as a restart: the current course must then be rebuilt
        // from stored or server data rather than from memory.
        Module.getIns().destroyManagers();
        assertEquals("财务管理", Module.getIns().provideExamManager().blockingGetCurrentCourse().courseName);
    }

    /** Before login: pick an exam, then the code login makes its first course the member's course. */
    @Test
    public void examChosenBeforeLoginBecomesTheMembersCourse() throws Exception {
        // A plain Activity serves as the caller, so the intent the helper starts can be read back
        // with nextStarted.
        Activity caller = Robolectric.setupActivity(Activity.class);
        JumpActivityHelp.jumpToChooseStudyExam(caller);
        Activity choose = AppHost.launch(AppHost.nextStarted(caller));
        ViewGroup content = choose.findViewById(R.id.cl_content);
        // Exam 5 only shows a toast, and enter with nothing selected shows another, so no exam is
        // chosen before exam 3 is tapped.
        tagged(content, "5").performClick();
        assertEquals("内容准备中，敬请期待", ShadowToast.getTextOfLatestToast());
        choose.findViewById(R.id.button_enter).performClick();
        assertEquals("请选择考试类型", ShadowToast.getTextOfLatestToast());
        tagged(content, "3").performClick();
        tagged(content, "4").performClick();
        // Exam 3 keeps its CHOOSING state after exam 4 is tapped.
        assertEquals(VGChooseItemStudyExam.Type.CHOOSING, ((VGChooseItemStudyExam) tagged(content, "3")).getType());
        choose.findViewById(R.id.button_enter).performClick();
        Intent next = AppHost.nextStarted(choose);
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = AppHost.launch(next);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13300008888");
        login.findViewById(R.id.tv_get_code_wait).performClick();
        AppHost.settle();
        ((EditText) login.findViewById(R.id.et_code)).setText(server.store.smsCodes.get("13300008888"));
        ((android.widget.CheckBox) login.findViewById(R.id.rb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        // Advances the main looper's clock by two seconds so the delayed steps after login,
        // including the start of the main screen, have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        // Course 41 on the new member, together with a cleared global choice, shows the pick made
        // before login was handed to the member and then dropped.
        assertEquals(Integer.valueOf(41), server.store.member("13300008888").chosenCourseId);
        assertEquals(null, ChooseStudyExamActivityKt.getGlobalChooseCourse());
    }
}
