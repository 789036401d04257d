/*
 * Drives the root-test chapter list, reached from the home screen's Test tab, and checks where a
 * tap on the first chapter leads. The outcome depends on whether the server holds a membership
 * level on course 31 for the member. Both tests seed the server and sign in before calling
 * clickFirstChapter, so the screens it opens see that state. A member with a level entry reaches
 * Questions_KnowledgeActivity for chapter 3101, and a member without one is sent to
 * VIPInfoActivity.
 */
package com.galbevio.kbdao.question.rootest;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RootTestUnitsActivityTest extends StandInTest {

    /**
     * Walks main screen, Test tab, root-test tile and chapter list, checks that the first chapter
     * row is shown, then taps it. It returns the Intent that the tap started without launching it,
     * so callers can assert on its target and extras.
     */
    private Intent clickFirstChapter() throws Exception {
        // from the start: the Test tab's root-test tile
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_test).performClick();
        // Settles pending work after the tab switch so the tab's content is in place before the
        // tile is clicked.
        AppHost.settle();
        main.findViewById(R.id.item_root_test).performClick();
        Activity units = AppHost.launch(AppHost.nextStarted(main));
        RecyclerView rows = units.findViewById(R.id.rv_content);
        List<String> texts = AppHost.visibleTexts(rows);
        // The failure message prints every visible row text, so a changed chapter title shows what
        // was actually on screen.
        assertTrue(texts.toString(), texts.contains("第一章 会计概述"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppHost.nextStarted(units);
    }

    @Test
    public void aVipMemberOpensTheChaptersRootQuestions() throws Exception {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", 1);
        level.put("level", 1);
        level.put("expireTime", "2099-12-31 23:59:59");
        level.put("examId", 3);
        level.put("courseId", 31);
        // The level is added to the server's member record before sign-in, so it is part of what
        // the app receives when the member signs in.
        server.store.member("13800138000").memberLevelList.add(level);
        TestLogin.signIn(server, "13800138000", 31);

        Intent questions = clickFirstChapter();
        assertEquals(Questions_KnowledgeActivity.class.getName(), questions.getComponent().getClassName());
        // -1 is the fallback, so these checks fail when the extra is missing instead of matching a
        // default 0.
        assertEquals(0, questions.getIntExtra(Questions_KnowledgeActivity.KEY_FROM, -1));
        assertEquals(3101, questions.getIntExtra(Questions_KnowledgeActivity.KEY_CHAPTER, -1));
    }

    @Test
    public void withoutVipTheChapterIsLockedAndLeadsToVip() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        Intent next = clickFirstChapter();
        assertEquals(com.galbevio.kbdao.user.vip.VIPInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
