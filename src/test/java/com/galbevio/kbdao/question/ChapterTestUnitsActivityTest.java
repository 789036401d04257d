/*
 * Walks from the main screen's Test tab into the chapter-test list. It checks that the list shows
 * each chapter's title, its answered count and its recommended time, and that the first row's go
 * button starts the question screen for that chapter. The session is set up through TestLogin
 * before the launch, and each screen's next intent is taken with AppHost.nextStarted and launched
 * by hand.
 */
package com.galbevio.kbdao.question;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;

import java.util.List;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChapterTestUnitsActivityTest extends StandInTest {

    @Test
    public void chaptersListTheirCountsAndOpenTheirQuestions() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        // from the start: the Test tab's chapter-test tile
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();
        main.findViewById(R.id.item_test).performClick();
        // The tile only records a start request, so the list screen is launched from that intent
        // to make its views readable.
        Activity units = AppHost.launch(AppHost.nextStarted(main));
        RecyclerView rows = units.findViewById(R.id.rv_content);
        List<String> texts = AppHost.visibleTexts(rows);
        assertTrue(texts.toString(), texts.contains("第一章 会计概述"));
        assertTrue(texts.toString(), texts.contains("答题：0/4"));
        assertTrue(texts.toString(), texts.contains("推荐用时：6min"));
        assertTrue(texts.toString(), texts.contains("第二章 会计要素与会计等式"));

        // Position 0 is the first chapter, so the intent it starts must carry the from value 1 and
        // chapter 3101.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_tests).performClick();
        Intent questions = AppHost.nextStarted(units);
        assertEquals(Questions_KnowledgeActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(1, questions.getIntExtra(Questions_KnowledgeActivity.KEY_FROM, -1));
        assertEquals(3101, questions.getIntExtra(Questions_KnowledgeActivity.KEY_CHAPTER, -1));
    }
}
