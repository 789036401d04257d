/*
 * Checks the collect screen opened from the Mine tab against favourites added to the member before
 * it opens: chapter questions grouped with a count, papers, and collected videos, one view per tab
 * tapped.
 */
package com.galbevio.kbdao.mine;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.collect.CollectActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest extends MineScreens {

    @Test
    public void showsTheCollectedVideosPapersAndChapterQuestions() throws Exception {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("courseId", 31);
        video.put("chapterId", 3101);
        video.put("knowledgeId", 7);
        video.put("knowledgeName", "会计要素");
        video.put("createTime", "2026-12-01 10:00:00");
        member.collectedKnowledge.add(video);
        // Two favourites in the same chapter are grouped into one row reading "（2）".
        member.favoriteQuestions.add(record("chapter", 31, 3101, "第一章 会计概述", 11));
        member.favoriteQuestions.add(record("chapter", 31, 3101, "第一章 会计概述", 12));
        // Two papers are added, one for course 31 and one for course 32; since the member is
        // signed in on course 31, only the first is listed, with its one question.
        member.favoriteQuestions.add(record("paper", 31, 501, "2026年模拟卷一", 21));
        member.favoriteQuestions.add(record("paper", 32, 601, "经济法模拟卷", 31));

        CollectActivity collect = openFromMine(R.id.collect, CollectActivity.class);
        AppHost.settle();
        assertTrue(texts(collect), texts(collect).contains("第一章 会计概述（2）"));
        // Each tab tap reloads the list, so settle() runs before the texts are read.
        collect.findViewById(R.id.tv_paper_test).performClick();
        AppHost.settle();
        String papers = texts(collect);
        assertTrue(papers, papers.contains("2026年模拟卷一（1道）") && !papers.contains("经济法模拟卷"));
        collect.findViewById(R.id.tv_video).performClick();
        AppHost.settle();
        assertTrue(texts(collect), texts(collect).contains("会计要素"));
    }
}
