/*
 * Drives the free AI chat screen against the server started for each test, with ChatScreens
 * signing a member in on course 31. Each test opens the screen with open(), asks with ask() and
 * checks two things: the texts on screen and what the server recorded in member.aiChats, where the
 * newest chat sits at index 0. The cases cover two questions in a row, a blocked sensitive word,
 * history paging with a spent free quota until VIP, a word list that fails to load, and
 * recreation.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.ChatScreens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The free AI chat (the video screen's AI button starts it: JumpActivityHelp.jumpToAI). */
@RunWith(RobolectricTestRunner.class)
public class SingleChatgptActivityTest extends ChatScreens {

    /**
     * Settling before returning lets the greeting and any loaded history reach the screen before
     * the test reads it.
     */
    private Activity open() throws Exception {
        controller = org.robolectric.Robolectric.buildActivity(SingleChatgptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleChatgptActivity.class)).setup();
        AppHost.settle();
        return controller.get();
    }

    @Test
    public void twoQuestionsInARowAreAnsweredFromTheKnowledgeAndKeptInTheHistory() throws Exception {
        Activity chat = open();
        assertTrue(texts(chat).contains("同学你好，我是AI助教岛叔，学习中遇到的问题都可以问我哦～"));

        ask(chat, "会计的基本职能是什么？");
        // The second answer must show while the first is still on screen, so one screen keeps the
        // whole exchange.
        List<String> texts = ask(chat, "会计主体和持续经营属于什么？");
        String first = "关于「会计的职能」：会计的基本职能：核算与监督。拓展职能：预测经济前景、参与经济决策、评价经营业绩。";
        String second = "关于「会计基本假设」：会计主体、持续经营、会计分期、货币计量。";
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(second)
                && texts.contains("会计的基本职能是什么？") && texts.contains("会计主体和持续经营属于什么？"));
        // With the newest chat first, index 0 holds the second answer and index 1 holds the first
        // question.
        assertEquals(2, member.aiChats.size());
        assertEquals(second, member.aiChats.get(0).get("answer"));
        assertEquals("会计的基本职能是什么？", member.aiChats.get(1).get("issue"));
    }

    @Test
    public void aQuestionWithASensitiveWordIsNotSent() throws Exception {
        Activity chat = open();
        List<String> texts = ask(chat, "考试可以代考吗？");
        // The toast reports the block, and the question bubble still shows on screen, but nothing
        // reaches the server.
        assertEquals("不好意思，这个问题不属于岛叔回复的范围。", ShadowToast.getTextOfLatestToast());
        assertTrue(member.aiChats.isEmpty());
        assertTrue(texts.contains("考试可以代考吗？"));
    }

    /**
     * 25 earlier questions: the newest 20 first, the rest on "查看更多"; five were free, so the next
     * one gets the quota message; a lifetime VIP asks on.
     */
    @Test
    public void historyPagesAndTheSpentQuotaAnswersWithTheVipHintUntilVip() throws Exception {
        // Each chat is inserted at index 0, so chat 25 ends up first, matching the server's
        // newest-first order.
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> earlier = new HashMap<>();
            earlier.put("id", String.valueOf(i));
            earlier.put("uid", String.valueOf(member.memberId));
            earlier.put("issue", "第" + i + "个问题");
            earlier.put("answer", "第" + i + "个回答");
            earlier.put("createTime", String.format("2026-01-%02d 10:00:00", i));
            member.aiChats.add(0, earlier);
        }
        Activity chat = open();
        assertTrue(texts(chat).toString(), texts(chat).contains("第25个回答"));
        RecyclerView list = chat.findViewById(R.id.ai_rv);
        // The first page holds 20 chats at two rows each, plus one extra row: 20 * 2 + 1 = 41
        // rows, and position 40 is the row clicked for more.
        assertEquals(20 * 2 + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(40);
        AppHost.settle();
        assertTrue(texts(chat).toString(), texts(chat).contains("查看更多"));
        list.findViewHolderForAdapterPosition(40).itemView.performClick();
        AppHost.settle();
        // The remaining 5 chats add 10 rows, so the list has 51 rows and position 50 is its end.
        list.scrollToPosition(50);
        AppHost.settle();
        assertTrue(texts(chat).toString(), texts(chat).contains("第1个问题") && texts(chat).contains("已经全部加载"));

        List<String> texts = ask(chat, "会计的基本职能是什么？");
        assertTrue(texts.toString(), texts.contains("同学，您的AI实时答疑次数已用完，开通超级或终身VIP后，可享无限次提问，点击此处开通会员>>"));
        // With the free questions spent, the server stores nothing new, so the count stays at 25.
        assertEquals(25, member.aiChats.size());

        Map<String, Object> lifetime = new HashMap<>();
        lifetime.put("level", 3);
        lifetime.put("examId", 3);
        lifetime.put("courseId", 0);
        // A level 3 entry with courseId 0 is the lifetime VIP, so the same question is now stored
        // and the count rises to 26.
        member.memberLevelList.add(lifetime);
        ask(chat, "会计的基本职能是什么？");
        assertEquals(26, member.aiChats.size());
    }

    /** The word list fails to load (a broken answer); the question after it is still sent once it loads. */
    @Test
    public void aQuestionIsSentAfterTheSensitiveWordsFailedToLoad() throws Exception {
        JsonObject ai = server.store.seed("ai").getAsJsonObject();
        JsonElement words = ai.get("sensitiveWords");
        // A plain string in place of the word list makes its load fail, and the question asked
        // after it is not stored.
        ai.add("sensitiveWords", new JsonPrimitive("维护中"));
        Activity chat = open();
        ask(chat, "会计的基本职能是什么？");
        assertTrue(member.aiChats.isEmpty());

        // With the list restored, the next ask loads it and sends the question, so exactly one
        // chat is stored.
        ai.add("sensitiveWords", words);
        List<String> texts = ask(chat, "会计的基本职能是什么？");
        assertTrue(texts.toString(), texts.contains("关于「会计的职能」：会计的基本职能：核算与监督。拓展职能：预测经济前景、参与经济决策、评价经营业绩。"));
        assertEquals(1, member.aiChats.size());
    }

    /** Recreated (as on rotation), the screen still holds one chat. */
    @Test
    public void theChatIsShownOnceAfterTheScreenIsRecreated() throws Exception {
        open();
        // recreate() rebuilds the activity as on rotation, and counting the fragments catches a
        // second chat added on restore.
        controller.recreate();
        AppHost.settle();
        FragmentActivity chat = (FragmentActivity) controller.get();
        int chats = 0;
        for (Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            chats += fragment instanceof SingleChatgptFragment ? 1 : 0;
        }
        assertEquals(1, chats);
    }
}
