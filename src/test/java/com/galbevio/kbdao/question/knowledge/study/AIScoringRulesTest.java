/*
 * Scores one subjective question through the view model's AI scoring. It then checks the score,
 * the right flag, the full-marks and has-marks tests, and the wrong book on the server. Questions
 * are built in memory by answered, so only the scoring call talks to the server, and stopping the
 * server produces the failure case.
 */
package com.galbevio.kbdao.question.knowledge.study;

import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.vm.pagebase.PageDataHelperSimple;

import kbdao.host.AppHost;
import kbdao.server.Member;
import kbdao.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scoring rules of subjective answers: the AI socket's score against the full mark, its failure, the sentinels. */
@RunWith(RobolectricTestRunner.class)
public class AIScoringRulesTest extends StandInTest {

    private Member member;

    @Before
    public void signIn() throws Exception {
        // Logging out and settling first ends any earlier session before the new sign-in.
        com.galbevio.kbdao.base.utils.UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        AppHost.settle();
        TestLogin.signIn(server, "13800138000", 31);
        member = server.store.member("13800138000");
    }

    /** The seed's subjective question (4 points), answered with this text. */
    private static Question answered(String answer) {
        // The id is set on both id fields. The AI and hand scores are initialised before the
        // answer is set, so a fresh question has no marks yet.
        Question q = new Question();
        q.questionId = q.examChapterQuestionId = 900104;
        q.questionCategory = 3;
        q.questionTypeX = 7;
        PageDataHelperSimple.mapQuestionType(q);
        q.title = "<p>简述会计核算的四项基本假设。</p>";
        q.correct = "<p>会计主体、持续经营、会计分期、货币计量。</p>";
        q.score = 4;
        QuestionUtilKt.initQuestionAIScore(q);
        QuestionUtilKt.initQuestionUserHandScore(q);
        q.userAnswerTemp = answer;
        return q;
    }

    private static void score(Questions_KnowledgeVM vm, Question q) throws Exception {
        // The result and the error are ignored. Settling lets the scoring reply arrive, after
        // which the question's fields are read.
        vm.triggerAIScoring(q).subscribe((r, e) -> { });
        AppHost.settle();
    }

    @Test
    public void aiScoresBelowFullMarksOrZeroAreWrongAndAFailureScoresMinusOne() throws Exception {
        Questions_KnowledgeVM vm = new Questions_KnowledgeVM();
        assertTrue(!QuestionUtilKt.isHaveMarks(answered("x")));

        // This answer is the reference answer without its markup and final full stop. It earns the
        // whole 4 points, a right flag of 1 and no wrong-book entry.
        Question full = answered("会计主体、持续经营、会计分期、货币计量");
        score(vm, full);
        assertEquals(4f, full.aiScore, 0.001);
        assertEquals(1, full.rightFlag);
        assertTrue(QuestionUtilKt.isFullMarks(full));
        assertTrue(member.wrongAnswers.isEmpty());

        // an empty answer scores 0: wrong, and into the wrong book
        Question empty = answered("");
        score(vm, empty);
        assertEquals(0f, empty.aiScore, 0.001);
        assertEquals(0, empty.rightFlag);
        assertTrue(QuestionUtilKt.isHaveMarks(empty) && !QuestionUtilKt.isFullMarks(empty));
        assertTrue(member.wrongAnswers.stream().anyMatch(w -> w.get("questionId").equals(900104)));

        // a hand score decides over the AI score
        empty.userHandScore = 4;
        assertTrue(QuestionUtilKt.isFullMarks(empty));

        // the socket cannot be reached: -1, wrong
        server.stop();
        Question failed = answered("会计主体");
        score(vm, failed);
        assertEquals(-1f, failed.aiScore, 0.001);
        assertEquals("得分为0，判分失败", failed.aiAnswer);
        assertEquals(0, failed.rightFlag);
        // A new server is started and stored in the field, so the test ends with a running server
        // again.
        server = StubServer.start(0);
    }
}
