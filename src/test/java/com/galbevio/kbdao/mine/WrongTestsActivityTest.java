/*
 * Seeds wrong-answer records for two courses and checks the wrong-answers screen: per-course
 * counts, chapter rows, filtering by tag through the tv_select_* buttons, and the paper tab. The
 * second test checks which tag id the Intent carries when a paper row opens
 * Questions_PaperActivity after the tab is switched.
 */
package com.galbevio.kbdao.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.wrongtest.WrongTestsActivity;
import com.galbevio.kbdao.question.paper.study.Questions_PaperActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WrongTestsActivityTest extends MineScreens {

    /**
     * Adds one wrong-answer record to the member, made of the shared record fields plus the tagId
     * that the screen's tag filters act on.
     */
    private void wrong(String kind, int courseId, int id, String name, int question, int tag) {
        Map<String, Object> w = record(kind, courseId, id, name, question);
        w.put("tagId", tag);
        member.wrongAnswers.add(w);
    }

    @Test
    public void countsWrongAnswersByCourseAndFiltersThemByTag() throws Exception {
        wrong("chapter", 31, 3101, "第一章 会计概述", 11, 1);
        wrong("chapter", 31, 3102, "第二章 会计要素与会计等式", 12, 4);
        wrong("paper", 31, 501, "2026年模拟卷一", 21, 3);
        wrong("chapter", 32, 3201, "第一章 总论", 31, 1);

        WrongTestsActivity wrongs = openFromMine(R.id.wrong_question, WrongTestsActivity.class);
        String shown = texts(wrongs);
        // Course 31 has three records (two chapters and one paper) and course 32 has one, so the
        // counts read 3 and 1.
        assertTrue(shown, shown.contains("初级会计实务（3）") && shown.contains("经济法基础（1）"));
        assertTrue(shown, shown.contains("第一章 会计概述") && shown.contains("第二章 会计要素与会计等式"));

        wrongs.findViewById(R.id.tv_select_mh).performClick();
        AppHost.settle();
        shown = texts(wrongs);
        // After tv_select_mh, the chapter with tagId 1 stays shown and the one with tagId 4 drops
        // out.
        assertTrue(shown, shown.contains("第一章 会计概述") && !shown.contains("第二章 会计要素与会计等式"));

        wrongs.findViewById(R.id.tv_paper_test).performClick();
        wrongs.findViewById(R.id.tv_select_yw).performClick();
        AppHost.settle();
        // On the paper tab, the tv_select_yw filter shows the paper with tagId 3 together with its
        // count of 1.
        assertTrue(texts(wrongs), texts(wrongs).contains("2026年模拟卷一（1）"));
    }

    @Test
    public void aPaperOpensWithThePaperTabsOwnTag() throws Exception {
        wrong("chapter", 31, 3101, "第一章 会计概述", 11, 1);
        wrong("paper", 31, 501, "2026年模拟卷一", 21, 3);

        WrongTestsActivity wrongs = openFromMine(R.id.wrong_question, WrongTestsActivity.class);
        texts(wrongs);
        wrongs.findViewById(R.id.tv_select_mh).performClick();
        AppHost.settle();
        wrongs.findViewById(R.id.tv_paper_test).performClick();
        AppHost.settle();
        assertTrue(texts(wrongs), texts(wrongs).contains("2026年模拟卷一（1）"));

        ((RecyclerView) wrongs.findViewById(R.id.rv_content2)).getChildAt(0).performClick();
        Intent next = AppHost.nextStarted(wrongs);
        // The filter chosen on the chapter tab does not carry over, so the paper opens with
        // KEY_TAG_ID 0. The default -1 would mean the extra was missing.
        assertEquals(0, next.getIntExtra(Questions_PaperActivity.KEY_TAG_ID, -1));
    }
}
