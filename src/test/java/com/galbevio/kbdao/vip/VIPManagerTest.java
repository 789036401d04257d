/*
 * Tests VIP gating end to end and at the level of the rules. A locked chapter routes to the VIP
 * centre until an order is paid on the server, VIPManager's permission checks follow the courses
 * that a paid question-bank product covers, and entering as a trial user is counted by the shop.
 * Orders are created through the app or its pay API, then marked paid with VipRoutes.pay. The
 * tests make the app reload rights afterwards, by leaving the VIP centre in one test and calling
 * refreshVIP in another. get blocks on an Rx Single so that rule checks read like plain calls.
 */
package com.galbevio.kbdao.vip;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.order.ShopScreens;
import com.galbevio.kbdao.question.knowledge.study.Questions_KnowledgeActivity;
import com.galbevio.kbdao.user.trial.TrialUserModuleKt;
import com.galbevio.kbdao.user.vip.VIPInfoActivity;

import io.reactivex.Single;

import kbdao.host.AppHost;
import kbdao.server.VipRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VIPManagerTest extends ShopScreens {

    /** A locked chapter leads to the VIP centre; the basic VIP bought there and paid (the test's call) unlocks it once the centre is left. */
    @Test
    public void aPaidVipUnlocksTheLockedChapter() throws Exception {
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();
        main.findViewById(R.id.item_root_test).performClick();
        Activity units = AppHost.launch(AppHost.nextStarted(main));
        RecyclerView rows = units.findViewById(R.id.rv_content);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppHost.nextStarted(units);
        // With no level yet, the first chapter leads to the VIP centre.
        assertEquals(VIPInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity vip = AppHost.launch(next);
        // Picks the second tier; the pay dialog's confirm then creates the order.
        vip.findViewById(R.id.rl_vip2).performClick();
        vip.findViewById(R.id.cl_open_vip).performClick();
        dialog("基础VIP（2科）").findViewById(R.id.cl_open_vip).performClick();
        await(() -> orders().size() == 1);
        VipRoutes.pay(server.store, (String) orders().get(0).get("orderNo"));
        vip.findViewById(R.id.iv_back).performClick();
        // Back closes the VIP centre, and the test waits until it is finishing before returning to
        // the chapters.
        await(vip::isFinishing);

        main.findViewById(R.id.item_root_test).performClick();   // the chapters again
        units = AppHost.launch(AppHost.nextStarted(main));
        ((RecyclerView) units.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView.performClick();
        next = AppHost.nextStarted(units);
        // After payment, the same row opens the questions.
        assertEquals(Questions_KnowledgeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The rules: rights follow the course a question-bank VIP covers; marks per kind; sources without a rule are free. */
    @Test
    public void rightsFollowTheCoursesTheGoodsCovers() throws Exception {
        TestLogin.signIn(server, "13800138000", 41);
        VIPManager rules = Module.getIns().provideVIPManager();
        // Before any order, the chapter video is refused and marked VIP.
        VIPManager.ResTypeAndPermissionType video = get(rules.getPermissionsKnowledgeVideo("第一章"));
        assertFalse(video.isHaveOperationPermissions());
        assertEquals(VIPManager.MarkType.VIP, video.getMarkType());

        RequestBean bank = new RequestBean();
        bank.productId = "4001";   // 中级会计实务's question bank: course 41 only
        bank.productType = "5";
        bank.payType = "2";
        // Creates the order through the app's pay API directly and ignores both its result and its
        // errors. The await below watches the server side instead.
        Module.getIns().getDataAPI().getKbdPayMethod().createOrder(bank).subscribe(o -> { }, e -> { });
        await(() -> orders().size() == 1);
        assertFalse(get(rules.getPermissionJiexiVideo(81)).isHaveOperationPermissions());   // unpaid: nothing held
        VipRoutes.pay(server.store, (String) orders().get(0).get("orderNo"));
        // Reloads the member's levels so the rule checks below see the paid order. settle lets
        // that reload finish.
        Module.getIns().provideExamManager().refreshVIP().subscribe(() -> { }, e -> { });
        AppHost.settle();

        assertTrue(get(rules.getPermissionJiexiVideo(81)).isHaveOperationPermissions());
        // Course 41 is covered by the product and 42 is not, both for live and for material.
        assertTrue(get(rules.getPermissionsLive(41)).isHaveOperationPermissions());
        assertFalse(get(rules.getPermissionsLive(42)).isHaveOperationPermissions());
        assertFalse(get(rules.getPermissionMaterial(42)).isHaveOperationPermissions());
        // A source with no rule is allowed and carries no mark.
        VIPManager.ResTypeAndPermissionType free = get(rules.getPermissionJuyifansan(7));
        assertTrue(free.isHaveOperationPermissions());
        assertEquals(VIPManager.MarkType.NONE, free.getMarkType());
        assertEquals(-1, (int) get(Module.getIns().provideExamManager().getCurrentCourse(false, 5)).vipLevel);
    }

    /** Entering as a trial user asks the shop for the trial number, which it counts. */
    @Test
    public void enteringAsTrialUserIsCounted() throws Exception {
        TrialUserModuleKt.enterTrialUser(() -> { });
        // Waits until the server's trial-entry counter reaches one.
        await(() -> member.trialEntries == 1);
    }

    /**
     * Blocks on a Single. Success and error both go into one reference, await polls until it is
     * set, and a Throwable is rethrown as an AssertionError so the test fails with its cause. A
     * Single that succeeds with a Throwable value would be reported as a failure too.
     */
    private static <T> T get(Single<T> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }
}
