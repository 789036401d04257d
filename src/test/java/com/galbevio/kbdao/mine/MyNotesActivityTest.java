/*
 * Puts two notes on the signed-in member and one liked note on another member, then opens the
 * notes screen from the mine tab. It checks that the chapter tab shows only the member's own note,
 * that the paper tab shows the paper note, and that the liked choice in the type popup shows the
 * other member's note. The `note` helper builds each map on top of `record`.
 */
package com.galbevio.kbdao.mine;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.note.MyNotesActivity;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyNotesActivityTest extends MineScreens {

    /**
     * Every note gets the same course, chapter and question values from `record`, plus a fixed
     * creation time; only kind, id, content and question title vary. `praisedBy` starts as an
     * empty mutable list so a test can add the ids of members who liked the note.
     */
    private static Map<String, Object> note(String kind, String id, String content, String question) {
        Map<String, Object> n = record(kind, 31, 3101, "第一章 会计概述", 11);
        n.put("noteId", id);
        n.put("content", content);
        n.put("questionTitle", question);
        n.put("createTime", "2026-12-02 09:30:00");
        n.put("praisedBy", new ArrayList<Integer>());
        return n;
    }

    @Test
    public void showsMyNotesAndTheNotesILiked() throws Exception {
        member.notes.add(note("chapter", "n1", "资产=负债+所有者权益", "<p>会计恒等式是什么？</p>"));
        member.notes.add(note("paper", "n2", "先看题干再看选项", "<p>下列属于流动资产的是？</p>"));
        Member other = server.store.member("13900139000");
        Map<String, Object> liked = note("chapter", "n3", "借方记增加，贷方记减少", "<p>资产类账户的结构？</p>");
        ((List<Integer>) liked.get("praisedBy")).add(member.memberId);
        // The liked note belongs to the other member, and this member's id sits in its `praisedBy`
        // list, so it must stay out of the member's own list and appear only under the liked
        // choice.
        other.notes.add(liked);

        MyNotesActivity notes = openFromMine(R.id.note, MyNotesActivity.class);
        String mine = texts(notes);
        // The question title is stored wrapped in paragraph tags, yet the check looks for the bare
        // text, so the screen must render the markup rather than show the tags.
        assertTrue(mine, mine.contains("资产=负债+所有者权益") && mine.contains("会计恒等式是什么？") && !mine.contains("借方记增加"));
        notes.findViewById(R.id.tv_paper).performClick();
        AppHost.settle();
        assertTrue(texts(notes), texts(notes).contains("先看题干再看选项"));

        notes.findViewById(R.id.tv_chapter).performClick();
        notes.findViewById(R.id.tv_choose_note_type).performClick();
        // Takes the content view of the latest popup window shown on the application and taps its
        // `rl_2` row; the check after it shows that this row switches the list to liked notes.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_2).performClick();
        AppHost.settle();
        assertTrue(texts(notes), texts(notes).contains("借方记增加，贷方记减少"));
    }
}
