/*
 * Opens the question screen for chapter 3101 of course 31 as a chapter row would, moves its pager
 * to a page and answers there. It then checks what the app sent to the server: wrong answers,
 * favourites, notes, uploaded answers with their right flag and AI score, and the link to a
 * knowledge point. The screen is built with an activity controller so that the @After method can
 * pause, stop and destroy it. Each step settles the app so that its requests finish before the
 * member record is read.
 */
package com.galbevio.kbdao.question.knowledge.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Questions_KnowledgeActivityTest extends StandInTest {

    private Member member;
    /**
     * Kept so that endScreen can take the screen through the end of its life. It stays null in any
     * test that never opens the screen.
     */
    private org.robolectric.android.controller.ActivityController<Questions_KnowledgeActivity> controller;

    @Before
    public void signIn() throws Exception {
        // an earlier test's session ends first: its logout's refresh (401 without a token) settles
        com.galbevio.kbdao.base.utils.UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        AppHost.settle();
        TestLogin.signIn(server, "13800138000", 31);
        member = server.store.member("13800138000");
    }

    @After
    public void endScreen() {
        // the page closes as the system would close it (it stops listening to skin changes)
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The screen as a chapter row starts it (JumpActivityHelp.jumpToTestsTestPages). */
    private Activity openChapter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Questions_KnowledgeActivity.class)
                .putExtra(Questions_KnowledgeActivity.KEY_FROM, 1)
                .putExtra(Questions_KnowledgeActivity.KEY_COURSE, 31)
                .putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, 3101)
                .putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0)
                .putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, new ArrayList<>());
        // setup creates, starts and resumes the screen. The settle after it lets the chapter's
        // questions load before a page is asked for.
        controller = org.robolectric.Robolectric.buildActivity(Questions_KnowledgeActivity.class, intent).setup();
        AppHost.settle();
        return controller.get();
    }

    private static View page(Activity activity, int position) throws Exception {
        ViewPager2 pager = activity.findViewById(R.id.vp_content);
        // Without animation the index changes at once. ViewPager2 keeps its pages in a
        // RecyclerView, its first child, and a holder is found only for a page that has been laid
        // out, which the settle ensures.
        pager.setCurrentItem(position, false);
        AppHost.settle();
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void chooseOption(View page, int index) throws Exception {
        ((ViewGroup) page.findViewById(R.id.cl_options)).getChildAt(index).performClick();
        AppHost.settle();
    }

    private static void clickText(View root, String text) {
        // Every matching TextView in the tree is clicked, not just the first, and nothing fails if
        // none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void answersAreCheckedCollectedNotedAndUploadedOnLeaving() throws Exception {
        Activity questions = openChapter();
        // a wrong answer: B of a single choice whose answer is A
        View first = page(questions, 0);
        assertTrue(AppHost.visibleTexts(first).toString(), AppHost.visibleTexts(first).contains("核算与监督"));
        chooseOption(first, 1);
        assertEquals("B", ((TextView) first.findViewById(R.id.tv_my)).getText().toString());
        // After a wrong answer the rb_meng control stays hidden. After the right answer on the
        // third page it is shown.
        assertEquals(View.GONE, first.findViewById(R.id.rb_meng).getVisibility());
        // The wrong answer reaches the member's wrong answers as soon as it is chosen, before
        // anything is uploaded on leaving.
        assertTrue(member.wrongAnswers.toString(), member.wrongAnswers.stream().anyMatch(w -> w.get("questionId").equals(900101)));
        // collect it
        questions.findViewById(R.id.iv_collect).performClick();
        AppHost.settle();
        assertTrue(member.favoriteQuestions.stream().anyMatch(f -> f.get("questionId").equals(900101)));

        // a note, written in the bar that scrolling down to the analysis shows
        first.findViewById(R.id.nv_answer).scrollBy(0, 5000);
        AppHost.settle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.cv_fb).getVisibility());
        ((EditText) first.findViewById(R.id.et_fb)).setText("核算和监督是基本职能");
        first.findViewById(R.id.tv_fb).performClick();
        AppHost.settle();
        assertTrue(member.notes.toString(), member.notes.stream().anyMatch(n -> "核算和监督是基本职能".equals(n.get("content"))
                && Integer.valueOf(900101).equals(n.get("examChapterQuestionId"))));

        // a right answer: B (错) of the true/false question
        View third = page(questions, 2);
        chooseOption(third, 1);
        assertEquals("B", ((TextView) third.findViewById(R.id.tv_my)).getText().toString());
        assertEquals(View.VISIBLE, third.findViewById(R.id.rb_meng).getVisibility());

        // leave halfway: "save and leave" uploads both answers
        questions.finish();
        // Finishing halfway through shows a dialog first, and the answers reach the server only
        // after its save-and-leave text is clicked.
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        clickText(dialog.getWindow().getDecorView(), "保存进度并离开");
        AppHost.settle();
        // Uploaded answers are keyed by a prefix plus the question id. The wrong B keeps a right
        // flag of 0, and the true/false B gets 1.
        Map<String, Object> wrong = member.questionAnswers.get("3:900101");
        Map<String, Object> right = member.questionAnswers.get("3:900103");
        assertEquals(0, ((Number) wrong.get("rightFlag")).intValue());
        assertEquals("B", wrong.get("userAnswer"));
        assertEquals(1, ((Number) right.get("rightFlag")).intValue());
        assertTrue(questions.isFinishing());
    }

    @Test
    public void anAnsweredQuestionsAnalysisLinksToItsKnowledgePoint() throws Exception {
        Activity questions = openChapter();
        View first = page(questions, 0);
        // Choosing A answers the first question, after which its analysis link to the knowledge
        // point is tapped.
        chooseOption(first, 0);
        assertFalse(ShadowToast.showedToast("抱歉，视频还未准备好"));
        first.findViewById(R.id.tv_goto_knowledge_detail).performClick();
        Intent detail = AppHost.nextStarted(questions);
        assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The knowledge id arrives as a string and equals the chapter id used to open the screen.
        assertEquals("3101", detail.getStringExtra("knowledgeId"));
    }

    @Test
    public void aWrittenSubjectiveAnswerIsScoredByTheAiSocketAndAnEmptyOneCannotBeSent() throws Exception {
        Activity questions = openChapter();
        View subjective = page(questions, 3);
        subjective.findViewById(R.id.bt_edit_text).performClick();
        // Tapping the edit button on the subjective fourth page only starts the editor, so the
        // test launches the editor itself.
        Intent write = AppHost.nextStarted(questions);
        assertEquals(EditTextAnswerActivity.class.getName(), write.getComponent().getClassName());
        Activity editor = AppHost.launch(write);

        // nothing written: the answer cannot be sent
        editor.findViewById(R.id.tv_submit).performClick();
        assertTrue(!editor.isFinishing());

        ((EditText) editor.findViewById(R.id.et_text_answer)).setText("会计主体和持续经营");
        editor.findViewById(R.id.tv_submit).performClick();
        assertTrue(editor.isFinishing());
        // The editor was launched on its own, so its result is handed back to the question screen
        // by hand before settling. The score still appears although the result carries no data.
        org.robolectric.Shadows.shadowOf(questions).receiveResult(write, Activity.RESULT_CANCELED, null);
        AppHost.settle();

        // 8 of the reference answer's 13 characters, of 4 points: 2.5
        assertEquals("2.5", ((TextView) subjective.findViewById(R.id.tv_score_ai)).getText().toString());
        // the last question: leaving uploads at once
        questions.finish();
        AppHost.settle();
        // The upload holds the written text and the AI score 2.5. The right flag is 0 because 2.5
        // is below the full 4 points, and the question is in the wrong answers as well.
        Map<String, Object> answer = member.questionAnswers.get("3:900104");
        assertEquals("会计主体和持续经营", answer.get("userAnswer"));
        assertEquals(2.5, ((Number) answer.get("aiScore")).doubleValue(), 0.001);
        assertEquals(0, ((Number) answer.get("rightFlag")).intValue());
        assertTrue(member.wrongAnswers.stream().anyMatch(w -> w.get("questionId").equals(900104)));
    }
}
