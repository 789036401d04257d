package com.galbevio.kbdao.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.ReviewReminderDialog;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.operate.OperateDialog;
import com.galbevio.kbdao.question.fastmemory.FastmemoryCardsActivity;
import com.lib.ui.Hint7Dialog;
import com.lib.ui.HintFoureDialog;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeListActivity;
import com.kennyc.view.MultiStateView;

import com.google.gson.JsonObject;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends StandInTest {

    private FragmentActivity openHome() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        FragmentActivity main = (FragmentActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        return main;
    }

    /** Lets the requests finish and the screen's delayed steps (minimum loading time, reloads) run. */
    static void settle() throws Exception {
        AppHost.settle();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppHost.settle();
    }

    /** The texts of every row of the plan list, scrolled into view one after another. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts.addAll(AppHost.visibleTexts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void planIsMadeThenA70PlanIsChosenAndAPointDeleted() throws Exception {
        FragmentActivity main = openHome();
        Member member = server.store.member("13800138000");
        RecyclerView home = main.findViewById(R.id.recycler_myplan);
        List<String> texts = rowTexts(home);
        // the whole course planned on first opening: its points by chapter, the chapter tests
        assertTrue(texts.toString(), texts.contains("第一章 会计概述") && texts.contains("2. 会计基本假设"));
        assertTrue(texts.toString(), texts.contains("第一章 会计概述 章测试"));

        // the 70 filter: its confirm popup, then the plan without the point it leaves out
        home.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        main.findViewById(R.id.plan_filter_70_).performClick();
        settle();
        PopupWindow confirm = latestPopup();
        assertTrue(confirm.isShowing());
        confirm.getContentView().findViewById(R.id.del).performClick();
        settle();
        assertEquals(new LinkedHashSet<>(Arrays.asList(3101, 3111, 3112, 3101000, 3102000)), member.plans.get(31).keySet());
        texts = rowTexts(home);
        assertFalse(texts.toString(), texts.toString().contains("会计基本假设"));

        // delete a planned point: long press, the menu, the delete popup
        home.scrollToPosition(1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = home.findViewHolderForAdapterPosition(1).itemView;
        row.performLongClick();
        latestPopup().getContentView().findViewById(R.id.menu_item1).performClick();
        latestPopup().getContentView().findViewById(R.id.del).performClick();
        settle();
        assertFalse(member.plans.get(31).containsKey(3101));
        texts = rowTexts(home);
        assertFalse(texts.toString(), texts.toString().contains("会计的职能"));
    }

    @Test
    public void aPlanEmptiedByTheMemberShowsTheEmptyPageWhoseEntryOpensTheKnowledgeList() throws Exception {
        // the member planned the course once and deleted every point: no new whole-course plan
        Member member = server.store.member("13800138000");
        member.plans.put(31, new LinkedHashMap<>());
        FragmentActivity main = openHome();
        MultiStateView page = main.findViewById(R.id.msv_home);
        assertEquals(MultiStateView.ViewState.EMPTY, page.getViewState());
        assertTrue(member.plans.get(31).isEmpty());

        main.findViewById(R.id.empty_add_plan).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(KnowledgeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("courseId", 0));
    }

    @Test
    public void aPlanRefusedShowsTheErrorPageAndRetryMakesThePlan() throws Exception {
        // the member's course went back into preparation: the server makes no plan of it
        JsonObject course = server.store.seed("exams").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("courses").get(0).getAsJsonObject();
        course.addProperty("statusId", 0);
        FragmentActivity main = openHome();
        MultiStateView page = main.findViewById(R.id.msv_home);
        assertEquals(MultiStateView.ViewState.ERROR, page.getViewState());

        // it opens again: retry shows the loading page while the plan is made, then the plan
        course.addProperty("statusId", 1);
        page.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).performClick();
        AppHost.settle();
        assertEquals(MultiStateView.ViewState.LOADING, page.getViewState());
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("正在创建学习计划..."));
        settle();
        assertEquals(MultiStateView.ViewState.CONTENT, page.getViewState());
        List<String> texts = rowTexts(main.findViewById(R.id.recycler_myplan));
        assertTrue(texts.toString(), texts.contains("1. 会计的职能"));
    }

    @Test
    public void theContinueBarOpensTheFirstPointNotWatchedToItsEnd() throws Exception {
        // 会计的职能 watched to its end: the bar goes on with 会计基本假设
        Map<String, Object> watched = new LinkedHashMap<>();
        watched.put("userCurrentPosSeconds", 300);
        server.store.member("13800138000").knowledge.put(3101, watched);
        FragmentActivity main = openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_learning).getVisibility());
        assertEquals("2 会计基本假设", ((TextView) main.findViewById(R.id.learning_title)).getText().toString());

        main.findViewById(R.id.go_learn).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(KnowledgeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3102", next.getStringExtra("knowledgeId"));
    }

    @Test
    public void thePlanRowsCountTheMembersAnswers() throws Exception {
        // answered in chapter 1's test: 900101 (会计的职能) right, 900103 (会计基本假设) wrong
        Member member = server.store.member("13800138000");
        member.questionAnswers.put("3:900101", new LinkedHashMap<>(Map.of("rightFlag", 1)));
        member.questionAnswers.put("3:900103", new LinkedHashMap<>(Map.of("rightFlag", 0)));
        FragmentActivity main = openHome();
        RecyclerView home = main.findViewById(R.id.recycler_myplan);
        List<String> texts = rowTexts(home);
        // 1 of the point's 3 questions; the chapter test: 2 of its 8 answered, 1 of the 2 right
        assertTrue(texts.toString(), texts.contains("1/3"));
        assertTrue(texts.toString(), texts.contains("答题：2/8") && texts.contains("正确率：50%"));
        // the chapter test's row (after the header and the chapter's two points) opens its questions
        home.scrollToPosition(3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        home.findViewHolderForAdapterPosition(3).itemView.performClick();
        MultiStateView questions = AppHost.launch(AppHost.nextStarted(main)).findViewById(R.id.msv_knowledge_points);
        assertEquals(MultiStateView.ViewState.CONTENT, questions.getViewState());
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        throw new AssertionError(type.getSimpleName() + " not shown: " + dialogs);
    }

    @Test
    public void aPopRuleWithoutPageNameLeavesTheOperateDialogOpenOnTap() throws Exception {
        server.store.seed("popDialogRules").getAsJsonArray().get(0).getAsJsonObject().remove("pageName");
        openHome();
        shown(UpdateDialog.class).cancel();
        settle();
        OperateDialog operate = shown(OperateDialog.class);
        operate.findViewById(R.id.iv_content).performClick();
        assertTrue(operate.isShowing());
    }

    @Test
    public void theHomeDialogsShowAsTheirRulesFire() throws Exception {
        // 会计的职能 watched to its end: one point due for today's review
        Map<String, Object> watched = new LinkedHashMap<>();
        watched.put("userCurrentPosSeconds", 300);
        server.store.member("13800138000").knowledge.put(3101, watched);
        FragmentActivity main = openHome();
        shown(ReviewReminderDialog.class).dismiss();
        // (the app's own update offer comes first in the dialog queue: put off)
        shown(UpdateDialog.class).cancel();
        settle();

        // the pop rule of home.json: the operate dialog; once closed, the coach mark on the course
        shown(OperateDialog.class).findViewById(R.id.iv_close).performClick();
        settle();
        // closed once of the rule's three times (totalNum)
        assertEquals(1, main.getSharedPreferences("operate", 0).getInt("1", 0));
        Dialog meng = ShadowDialog.getLatestDialog();
        assertTrue(meng.isShowing());
        assertTrue(meng.findViewById(R.id.iv_3) != null);
        meng.findViewById(R.id.tv_confirm).performClick();
        settle();

        // the help behind the score circle
        main.findViewById(R.id.circle_progress).performClick();
        shown(HintFoureDialog.class).dismiss();

        // today's review: first its hint (config id 10), then the memory cards of the due points
        main.findViewById(R.id.today_plan).performClick();
        settle();
        Hint7Dialog hint = shown(Hint7Dialog.class);
        assertTrue(AppHost.visibleTexts(hint.getWindow().getDecorView()).contains("今日复习"));
        hint.findViewById(R.id.tv_confirm).performClick();
        main.findViewById(R.id.today_plan).performClick();
        settle();
        Intent next = AppHost.nextStarted(main);
        assertEquals(FastmemoryCardsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("from", 0));
    }
}
