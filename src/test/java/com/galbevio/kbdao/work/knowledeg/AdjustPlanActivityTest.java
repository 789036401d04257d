/*
 * Walks a VIP member from home through the knowledge list's adjust popup to the adjust-plan
 * screen, ticks one point and confirms, then checks the server's plan and its change counter.
 * settle runs pending work, advances the main looper three seconds and runs pending work again.
 * latestPopup reads the newest popup window from Robolectric's application shadow, which is how
 * each popup along the path is reached.
 */
package com.galbevio.kbdao.work.knowledeg;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.work.knowledeg.activity.AdjustPlanActivity;
import com.galbevio.kbdao.work.knowledeg.fragment.AdjustPlanFragment;
import com.galbevio.kbdao.work.knowledeg.fragment.KnowledgeTabFragment;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdjustPlanActivityTest extends StandInTest {

    static void settle() throws Exception {
        AppHost.settle();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppHost.settle();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aVipMemberChoosesThePlanAnewAndItReplacesTheOldOne() throws Exception {
        // adjusting the plan is for members VIP on the course
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", 1);
        level.put("level", 1);
        level.put("expireTime", "2099-12-31 23:59:59");
        level.put("examId", 3);
        level.put("courseId", 31);
        Member member = server.store.member("13800138000");
        // The level is on course 31, the same course signed into below, and is stored before
        // sign-in.
        member.memberLevelList.add(level);
        TestLogin.signIn(server, "13800138000", 31);
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();

        // home → add plan → the knowledge list's "adjust" bar → its popup → the adjust screen
        main.findViewById(R.id.ic_add).performClick();
        FragmentActivity list = (FragmentActivity) AppHost.launch(AppHost.nextStarted(main));
        settle();
        // Fragment 0 is the list's first tab, the one holding the adjust bar.
        KnowledgeTabFragment all = (KnowledgeTabFragment) list.getSupportFragmentManager().getFragments().get(0);
        all.getView().findViewById(R.id.go_adjust).performClick();
        settle();
        // The popup's del view leads on to the adjust screen.
        latestPopup().getContentView().findViewById(R.id.del).performClick();
        Intent next = AppHost.nextStarted(list);
        assertEquals(AdjustPlanActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the fallback, so a missing extra fails the check.
        assertEquals(31, next.getIntExtra("courseId", 0));
        FragmentActivity adjust = (FragmentActivity) AppHost.launch(next);
        settle();

        // all points start unticked: tick the first one (会计的职能), add, confirm
        AdjustPlanFragment first = (AdjustPlanFragment) adjust.getSupportFragmentManager().getFragments().get(0);
        first.getView().findViewById(R.id.check_item).performClick();
        // A short looper advance lets the selection summary update after the tick before it is
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(AppHost.visibleTexts(first.getView()).toString(),
                AppHost.visibleTexts(first.getView()).toString().contains("已选1个，共2.0分"));
        first.getView().findViewById(R.id.confrim_daoru).performClick();
        settle();
        PopupWindow confirm = latestPopup();
        String content = ((TextView) confirm.getContentView().findViewById(R.id.tv_content)).getText().toString();
        // The confirm popup repeats the same count and total before anything is saved.
        assertTrue(content, content.startsWith("已选1个考点，共2.0分"));
        confirm.getContentView().findViewById(R.id.del).performClick();
        settle();

        // the plan now holds that point and its chapter's test; the change is recorded
        assertEquals(new LinkedHashSet<>(Arrays.asList(3101, 3101000)), member.plans.get(31).keySet());
        // One confirm recorded one change.
        assertEquals(1, member.planChanges);
        assertTrue(adjust.isFinishing());
        // Confirming closes both the adjust screen and the list beneath it.
        assertTrue(list.isFinishing());
    }
}
