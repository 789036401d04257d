package com.galbevio.kbdao.chat.gpt.unit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.ChatScreens;
import com.galbevio.kbdao.chat.gpt.exam.ExamAIChatActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.lib.util.CommonUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The floating AI button: on the question screen, shown once a question is answered (with AI on),
 * it opens the question chat on that question; on a knowledge point's text tab, the free chat.
 */
@RunWith(RobolectricTestRunner.class)
public class AIFloatViewUtilTest extends ChatScreens {

    /** The screen as a chapter row starts it (JumpActivityHelp.jumpToTestsTestPages), its first question answered (A). */
    private View answeredWithTheButton() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Questions_KnowledgeActivity.class)
                .putExtra(Questions_KnowledgeActivity.KEY_FROM, 1)
                .putExtra(Questions_KnowledgeActivity.KEY_COURSE, 31)
                .putExtra(Questions_KnowledgeActivity.KEY_CHAPTER, 3101)
                .putExtra(Questions_KnowledgeActivity.KEY_INIT_POSITION, 0)
                .putStringArrayListExtra(Questions_KnowledgeActivity.KEY_PLAN_KNOWLEDGEIDS, new ArrayList<>());
        controller = org.robolectric.Robolectric.buildActivity(Questions_KnowledgeActivity.class, intent).setup();
        AppHost.settle();
        Activity questions = controller.get();

        ViewGroup content = questions.findViewById(android.R.id.content);
        View button = content.getChildAt(content.getChildCount() - 1);
        // hidden while the question waits for an answer
        assertEquals(View.GONE, button.getVisibility());
        ViewPager2 pager = questions.findViewById(R.id.vp_content);
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) page.findViewById(R.id.cl_options)).getChildAt(0).performClick();
        AppHost.settle();
        return button;
    }

    @Test
    public void theQuestionScreensAiButtonOpensTheChatOnItsQuestion() throws Exception {
        View button = answeredWithTheButton();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Activity questions = controller.get();
        Intent chat = AppHost.nextStarted(questions);
        assertEquals(ExamAIChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(900101, chat.getIntExtra(ExamAIChatActivity.KEY_QUESTION_ID, -1));
        assertEquals("会计的基本职能是（ ）。\t\tA.核算与监督 B.预测与决策 C.评价与考核 D.计划与控制 ",
                chat.getStringExtra(ExamAIChatActivity.KEY_CONTENT));
    }

    /** The platform config turns AI off for this very version: the button stays hidden. */
    @Test
    public void withAiOffForThisVersionTheButtonStaysHidden() throws Exception {
        server.store.seed("appRelease").getAsJsonObject().addProperty("versionCode", CommonUtil.getVersionCode(RuntimeEnvironment.getApplication()));
        server.store.seed("platforms").getAsJsonArray().get(0).getAsJsonObject().addProperty("aiOpenFlag", false);
        Field platformVM = Module.class.getDeclaredField("platformVM");
        platformVM.setAccessible(true);
        platformVM.set(Module.getIns(), null);
        Module.getIns().getPlatformVM().getReleaseChannelConfig().blockingGet();

        assertEquals(View.GONE, answeredWithTheButton().getVisibility());
    }

    /** A knowledge point's text tab shows the AI button; it opens the free chat. */
    @Test
    public void theTextTabsAiButtonOpensTheFreeChat() throws Exception {
        // the study plan, the memory cards and the questions open a point this way
        Activity main = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        JumpActivityHelp.jumpToKnowledgeDetail(main, 3101);
        Intent detail = AppHost.nextStarted(main);
        controller = org.robolectric.Robolectric.buildActivity(KnowledgeDetailActivity.class, detail).setup();
        AppHost.settle();
        Activity knowledge = controller.get();
        ((ViewPager) knowledge.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.settle();
        knowledge.findViewById(R.id.tv_text).performClick();
        AppHost.settle();

        ViewGroup content = knowledge.findViewById(android.R.id.content);
        View button = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(SingleChatgptActivity.class.getName(), AppHost.nextStarted(knowledge).getComponent().getClassName());
    }
}
