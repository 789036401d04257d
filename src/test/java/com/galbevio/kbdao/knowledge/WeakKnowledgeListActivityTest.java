package com.galbevio.kbdao.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;
import com.galbevio.kbdao.question.paper.PaperScreens;
import com.galbevio.kbdao.question.paper.test.PaperReport_Activity;
import com.galbevio.kbdao.user.vip.VIPInfoActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeakKnowledgeListActivityTest extends StandInTest {

    @Test
    public void theReportsMoreLinkListsAllWeakPointsWithOnlyTheFirstFree() throws Exception {
        // PaperScreens.PHONE is used so that the answers posted next belong to the member signed
        // in here.
        User user = TestLogin.signIn(server, PaperScreens.PHONE, 31);
        // paper 101 handed in with 10101 (会计要素) and 10102 (会计等式) wrong, the rest of chapter 2
        // (货币资金 ×2, 应收款项 ×2) wrong or not answered, 10106 right
        PaperScreens.post(server, user, "kbdao-paper/api/paper-user-answer/v3/submit", "{\"paperId\":101,\"doTime\":600,\"submitType\":1,"
                + "\"answerInfos\":[{\"questionId\":10101,\"answers\":[\"C\"]},{\"questionId\":10102,\"answers\":[\"C\"]},"
                + "{\"questionId\":10104,\"answers\":[\"A\",\"B\"]},{\"questionId\":10106,\"answers\":[\"A\"]}]}");

        Activity report = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), PaperReport_Activity.class)
                .putExtra("paperID", 101).putExtra("提醒自动交卷", false));
        // The report fills in later, so the link is awaited before it is clicked; shown returns
        // the matching views and the first one is clicked.
        PaperScreens.until(() -> PaperScreens.shows(report.getWindow().getDecorView(), "查看更多 >>"));
        PaperScreens.shown(report.getWindow().getDecorView(), "查看更多 >>").get(0).performClick();
        Intent intent = AppHost.nextStarted(report);
        assertEquals(WeakKnowledgeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(82, intent.getIntExtra("from", 0)); // a 真题试卷

        Activity weak = AppHost.launch(intent);
        RecyclerView rows = weak.findViewById(R.id.rv_content);
        // Texts are read only after the adapter exists and holds six items, otherwise the visible
        // texts would be partial.
        PaperScreens.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        List<String> texts = AppHost.visibleTexts(rows);
        assertTrue(texts.toString(), texts.contains("消灭弱点（累计6个）"));
        assertTrue(texts.toString(), texts.contains("第二章 会计要素与会计等式"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("1. 会计要素 "))); // with the trial mark
        assertTrue(texts.toString(), texts.contains("2. 会计等式（导读）"));
        assertTrue(texts.toString(), texts.contains("2道"));

        // without VIP the first knowledge row is free to practise, the others lead to VIP
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Adapter position 2 is taken as the first knowledge row, so its click must open practice
        // for knowledge point 3111.
        Intent practise = AppHost.nextStarted(weak);
        assertEquals(Questions_KnowledgeActivity.class.getName(), practise.getComponent().getClassName());
        assertEquals(3111, practise.getIntExtra(Questions_KnowledgeActivity.KEY_KNOWLEDGEID, 0));
        // Position 4 is a knowledge row after the first, so without VIP it must lead to the VIP
        // screen instead of practice.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(VIPInfoActivity.class.getName(), AppHost.nextStarted(weak).getComponent().getClassName());
    }
}
