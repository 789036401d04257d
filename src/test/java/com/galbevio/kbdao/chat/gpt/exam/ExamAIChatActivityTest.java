package com.galbevio.kbdao.chat.gpt.exam;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.chat.gpt.ChatScreens;

import java.util.List;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The AI chat on one question, as the question screens' AI button starts it (JumpActivityHelp.jumpToAI2). */
@RunWith(RobolectricTestRunner.class)
public class ExamAIChatActivityTest extends ChatScreens {

    @Test
    public void aQuestionAboutASeedQuestionIsAnsweredWithItsAnalysis() throws Exception {
        openOnTheSeedQuestion();
        Activity chat = controller.get();
        List<String> texts = texts(chat);
        assertTrue(texts.toString(), texts.contains("同学你好，我是AI助教岛叔，学习中遇到的问题都可以问我哦～")
                && texts.contains("会计的基本职能是（ ）。"));

        texts = ask(chat, "这道题为什么选A？");
        assertTrue(texts.toString(), texts.contains("本题答案：A。解析：会计的基本职能是会计核算和会计监督。")
                && texts.contains("这道题为什么选A？"));
        assertEquals(1, member.examAiChats.size());
        assertEquals("这道题为什么选A？", member.examAiChats.get(0).get("issue"));
        assertTrue(member.aiChats.isEmpty());
    }

    /** Recreated (as on rotation), the screen still holds one chat. */
    @Test
    public void theChatIsShownOnceAfterTheScreenIsRecreated() throws Exception {
        openOnTheSeedQuestion();
        controller.recreate();
        AppHost.settle();
        int chats = 0;
        for (Fragment fragment : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            chats += fragment instanceof ExamAIChatFragment ? 1 : 0;
        }
        assertEquals(1, chats);
    }

    /** Opens the chat on the seed question 900101 as the question screens' AI button does. */
    private void openOnTheSeedQuestion() throws Exception {
        // the course the member studies, loaded as the main screen loads it before any question screen
        Module.getIns().provideExamManager().getCurrentCourse(false, 0).subscribe();
        AppHost.settle();
        // the extras JumpActivityHelp.jumpToAI2 gives, for the seed question 900101
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAIChatActivity.class)
                .putExtra(ExamAIChatActivity.KEY_CONTENT, "会计的基本职能是（ ）。\t\tA.核算与监督 B.预测与决策 C.评价与考核 D.计划与控制 ")
                .putExtra(ExamAIChatActivity.KEY_QUESTION_ID, 900101);
        controller = org.robolectric.Robolectric.buildActivity(ExamAIChatActivity.class, intent).setup();
        AppHost.settle();
    }
}
