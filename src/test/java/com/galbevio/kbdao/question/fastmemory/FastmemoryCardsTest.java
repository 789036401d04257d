/*
 * Drives the memory-card screens against the test server: chapter cards reached from the Test tab,
 * the vague book, today's review started by intent, and the review started from a score report.
 * Each test seeds the member record taken in the @Before method, signs in and opens a screen. It
 * then reads back the marks, vague book and reviewed ids the app uploaded. The helpers settle the
 * app after every tap or swipe, and await keeps idling the main looper so that network replies get
 * delivered.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Memory cards: chapter cards, the vague book, today's review and the review from the score report. */
@RunWith(RobolectricTestRunner.class)
public class FastmemoryCardsTest extends StandInTest {

    private static final String PHONE = "13800138000";
    private Member member;

    @Before
    public void takeMember() throws Exception {
        // This record is taken before any test seeds it. Tests put marks and vague-book entries
        // here before the app loads them, and afterwards read the app's uploads from the same
        // object.
        member = server.store.member(PHONE);
    }

    /**
     * Gives the member an unexpired level on exam 3, course 31, which a chapter row needs in order
     * to open its cards. Without it the row leads to a VIP screen instead, as
     * aLockedChapterLeadsToVipInfo checks.
     */
    private void vip() {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", 1);
        level.put("level", 1);
        level.put("expireTime", "2099-12-31 00:00:00");
        level.put("examId", 3);
        level.put("courseId", 31);
        member.memberLevelList.add(level);
    }

    /** Signed in on course 31, the Test tab open. */
    private Activity testTab() throws Exception {
        // what an earlier test left running ends first (it could sign the new member out)
        AppHost.settle();
        TestLogin.signIn(server, PHONE, 31);
        // The main screen is launched fresh each time. The card entry's text is awaited because
        // the Test tab fills in only after its requests return.
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.rb_test);
        awaitText(main, "快速记忆");
        return main;
    }

    /** Waits (up to 15 s) until the activity shows this text. */
    private static void awaitText(Activity a, String text) throws InterruptedException {
        // await returns quietly when it times out, so the assertion below is what fails, and its
        // message lists what the screen showed instead.
        await(() -> AppHost.visibleTexts(a.getWindow().getDecorView()).contains(text));
        assertTrue(text + " in " + AppHost.visibleTexts(a.getWindow().getDecorView()),
                AppHost.visibleTexts(a.getWindow().getDecorView()).contains(text));
    }

    /** Lets the app's requests and the main thread run until the condition holds (at most 15 s). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 150 rounds of idling plus a 100 ms sleep give the 15 s bound. The sleep lets replies
        // from background threads arrive before the next idle.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        AppHost.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A finger drag from right to left across the pager. */
    private static void swipeLeft(Activity a) throws InterruptedException {
        View pager = a.findViewById(R.id.vp_testpapers);
        long t = SystemClock.uptimeMillis();
        // The drag runs at mid height. It goes down at 90% of the width, then makes ten moves of
        // 8% each that end at 10%, and lifts there at 220 ms: one leftward motion of 80% of the
        // width with no step back.
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - 0.08f * i), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        AppHost.settle();
    }

    /** A member's memory cards: the Test tab's card chapters, the first one opened. */
    private Activity firstChapterCards() throws Exception {
        // The order matters: the level is granted before sign-in so that the row opens cards. The
        // list is then awaited until the first chapter shows 0 of 3 done, and only then is its
        // first row tapped.
        vip();
        Activity main = testTab();
        click(main, R.id.tv_fastmemory_card);
        Activity units = AppHost.launch(AppHost.nextStarted(main));
        awaitText(units, "第一章 会计概述（0/3）");
        ((RecyclerView) units.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        return AppHost.launch(AppHost.nextStarted(units));
    }

    /**
     * This is the pager's index, 0 for the first card shown. It can differ from the counter text,
     * which starts later when cards are already done.
     */
    private static int page(Activity a) {
        return ((ViewPager) a.findViewById(R.id.vp_testpapers)).getCurrentItem();
    }

    @Test
    public void chapterCardsAreMarkedAndUploadedOnFinish() throws Exception {
        Activity cards = firstChapterCards();

        // The counter starts at 1/3 because no card of the chapter is marked yet.
        assertEquals("1/3", text(cards, R.id.tv_cards_count));
        awaitText(cards, "会计的职能");
        // the marks come with the answer
        assertFalse(shown(cards, R.id.tv_sure));
        click(cards, R.id.button_show_answer);
        assertEquals("隐藏", text(cards, R.id.tv_show_answer));
        assertTrue(shown(cards, R.id.tv_sure) && shown(cards, R.id.tv_vague));
        // not marked yet: a swipe does not move on
        swipeLeft(cards);
        // A swipe before any mark leaves the pager at index 0. After the vague mark, the same
        // swipe reaches index 1 and the counter reads 2/3.
        assertEquals(0, page(cards));
        click(cards, R.id.tv_vague);
        assertTrue(shown(cards, R.id.tv_isvague_pre));
        assertTrue(shown(cards, R.id.cl_action_knowledge_questions));
        swipeLeft(cards);
        assertEquals(1, page(cards));
        assertEquals("2/3", text(cards, R.id.tv_cards_count));
        // "sure" moves on by itself
        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_sure);
        assertEquals("3/3", text(cards, R.id.tv_cards_count));

        click(cards, R.id.iv_back);
        await(cards::isFinishing);
        assertTrue(cards.isFinishing());
        // The marks are read after the screen finishes. The first card was marked vague and the
        // second sure; the third was never marked and has no entry, hence a size of 2. Only the
        // vague card is in the vague book.
        assertEquals("fuzzy", member.cardMarks.get("7001"));
        assertEquals("master", member.cardMarks.get("7002"));
        assertEquals(2, member.cardMarks.size());
        assertEquals(Arrays.asList("7001"), List.copyOf(member.vagueBook));
    }

    @Test
    public void anUnmarkedCardStaysWhenALeftDragEndsWithASmallStepRight() throws Exception {
        Activity cards = firstChapterCards();
        awaitText(cards, "会计的职能");

        View pager = cards.findViewById(R.id.vp_testpapers);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        // Positions are fractions of the width. The finger goes left from 90% to 60% in 10% steps,
        // then back right to 62%, and lifts there. The last motion therefore points right,
        // although the drag moved 28% left overall.
        float[] xs = {0.9f, 0.8f, 0.7f, 0.6f, 0.62f, 0.62f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, w * xs[i], y, 0));
        }
        AppHost.settle();
        assertEquals(0, page(cards));
        assertEquals("1/3", text(cards, R.id.tv_cards_count));
    }

    @Test
    public void sureAndVagueAreExclusiveAndTheChapterGoesOnAfterItsDoneCards() throws Exception {
        vip();
        // Card 7001 starts as mastered, so the list shows 1 of 3 done and the card screen opens
        // past that card.
        member.cardMarks.put("7001", "master");
        Activity main = testTab();
        click(main, R.id.tv_fastmemory_card);
        Activity units = AppHost.launch(AppHost.nextStarted(main));
        awaitText(units, "第一章 会计概述（1/3）");
        ((RecyclerView) units.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        Activity cards = AppHost.launch(AppHost.nextStarted(units));
        // done 1 of 3: the first page is card 2
        assertEquals("2/3", text(cards, R.id.tv_cards_count));
        awaitText(cards, "会计基本假设");

        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_sure);
        assertEquals("3/3", text(cards, R.id.tv_cards_count));
        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_sure);
        // the last card stays
        assertEquals("最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals("3/3", text(cards, R.id.tv_cards_count));
        // A card marked sure refuses a later vague mark with a toast. It keeps the sure marker
        // shown and the vague one hidden.
        click(cards, R.id.tv_vague);
        assertEquals("不能更改状态哦", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(cards, R.id.tv_is_pre));
        assertFalse(shown(cards, R.id.tv_isvague_pre));

        // Index 0 here is the second card, which was marked sure earlier in this test, so it
        // refuses the change as well.
        swipeRightTo(cards, 0);
        click(cards, R.id.tv_vague);
        assertEquals("不能更改状态哦", ShadowToast.getTextOfLatestToast());
    }

    /** Going back is free: the previous cards. */
    private static void swipeRightTo(Activity a, int page) throws InterruptedException {
        ((ViewPager) a.findViewById(R.id.vp_testpapers)).setCurrentItem(page, false);
        // Going back is not gated by marks, so the pager is set directly, without animation,
        // instead of being dragged.
        AppHost.settle();
    }

    @Test
    public void aLockedChapterLeadsToVipInfo() throws Exception {
        Activity main = testTab();
        click(main, R.id.tv_fastmemory_card);
        Activity units = AppHost.launch(AppHost.nextStarted(main));
        awaitText(units, "第一章 会计概述（0/3）");
        ((RecyclerView) units.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        Intent next = AppHost.nextStarted(units);
        // Only the intent is checked: its target is a class whose name contains vip, not the card
        // screen.
        assertNotEquals(FastmemoryCardsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().toLowerCase().contains("vip"));
    }

    @Test
    public void sureRemovesCardsFromTheVagueBookUntilItCloses() throws Exception {
        // Both cards start vague and are in the vague book, so the Test tab shows a count of 2 and
        // the vague-book screen opens at 1 of 2.
        member.cardMarks.put("7001", "fuzzy");
        member.cardMarks.put("7011", "fuzzy");
        member.vagueBook.addAll(Arrays.asList("7001", "7011"));
        Activity main = testTab();
        awaitText(main, "模糊 2");
        click(main, R.id.tv_vagues);
        Activity cards = AppHost.launch(AppHost.nextStarted(main));
        awaitText(cards, "1/2");
        awaitText(cards, "会计的职能");

        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_sure);
        // A sure mark takes the card out of the server's vague book at once, before the screen
        // closes. The counter drops to 1/1 because the list shrinks.
        assertEquals(Arrays.asList("7011"), List.copyOf(member.vagueBook));
        awaitText(cards, "1/1");
        awaitText(cards, "会计等式");
        assertFalse(cards.isFinishing());

        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_sure);
        await(cards::isFinishing);
        assertTrue(member.vagueBook.isEmpty());
        assertTrue(cards.isFinishing());
    }

    /** As HomeFragment's review entry (and the review push) start it: from 4 with the course. */
    private static Intent todaysReview(int courseId) {
        // The from value 4 starts today's review, and the course extra limits it to that course's
        // due cards.
        return new Intent(RuntimeEnvironment.getApplication(), FastmemoryCardsActivity.class)
                .putExtra("from", 4).putExtra("courseId", courseId);
    }

    @Test
    public void todaysReviewRecordsTheCoursesCards() throws Exception {
        // Three cards are vague. 7001 and 7011 are counted for course 31, which is why the review
        // shows 2; 7101 is left out.
        member.cardMarks.put("7001", "fuzzy");
        member.cardMarks.put("7011", "fuzzy");
        member.cardMarks.put("7101", "fuzzy");
        AppHost.settle();
        TestLogin.signIn(server, PHONE, 31);
        Activity cards = AppHost.launch(todaysReview(31));
        awaitText(cards, "1/2");
        awaitText(cards, "会计的职能");

        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_sure);
        assertEquals("2/2", text(cards, R.id.tv_cards_count));
        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_vague);
        click(cards, R.id.iv_back);
        await(cards::isFinishing);

        assertTrue(cards.isFinishing());
        // During the review, sure turns 7001 to master, while vague keeps 7011 fuzzy and puts it
        // in the vague book. The two reviewed cards leave two reviewed push ids.
        assertEquals("master", member.cardMarks.get("7001"));
        assertEquals("fuzzy", member.cardMarks.get("7011"));
        assertEquals(Arrays.asList("7011"), List.copyOf(member.vagueBook));
        assertEquals(2, member.reviewedPushIds.size());
        // the other course's card is still due; this course has nothing left
        Activity again = AppHost.launch(todaysReview(31));
        await(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theReportsReviewCommitsTheKnowledgePointsCard() throws Exception {
        AppHost.settle();
        TestLogin.signIn(server, PHONE, 31);
        // as the report's "复习回顾" row starts it, for knowledge point 3102 of chapter 3101
        Intent[] started = new Intent[1];
        // The wrapper keeps the intent the helper builds instead of starting it, so the test can
        // launch that intent itself.
        JumpActivityHelp.jumpToFastCardsFromReport(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, 31, 3101, 3102);
        Activity cards = AppHost.launch(started[0]);
        assertEquals("1/1", text(cards, R.id.tv_cards_count));
        awaitText(cards, "会计基本假设");

        click(cards, R.id.button_show_answer);
        click(cards, R.id.tv_vague);
        click(cards, R.id.iv_back);
        await(cards::isFinishing);
        assertTrue(cards.isFinishing());
        // Marking vague and leaving stores card 7002 as fuzzy and adds it to the vague book.
        assertEquals("fuzzy", member.cardMarks.get("7002"));
        assertEquals(Arrays.asList("7002"), List.copyOf(member.vagueBook));
    }
}
