/*
 * Covers importing a point that was left out of the study plan, from the knowledge list.
 * importTheUnplannedPoint signs in, lets home plan the whole course, removes point 3102 from the
 * server plan, opens the list, ticks the point on the second tab and imports it, then returns the
 * confirm popup. The first test confirms and expects 3102 back in the plan with the list closed.
 * The second issues a new token first and expects the list to stay open with the plan unchanged.
 */
package com.galbevio.kbdao.work.knowledeg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeListActivity;
import com.galbevio.kbdao.work.knowledeg.fragment.KnowledgeTabFragment;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeListActivityTest extends StandInTest {

    static void settle() throws Exception {
        AppHost.settle();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppHost.settle();
    }

    @Test
    public void anUnplannedPointIsChosenAndSavedIntoThePlan() throws Exception {
        PopupWindow confirm = importTheUnplannedPoint();
        confirm.getContentView().findViewById(R.id.del).performClick();
        settle();

        assertTrue(member.plans.get(31).containsKey(3102));
        assertTrue(list.isFinishing());
    }

    @Test
    public void anAddTheServerRefusesLeavesTheListOpen() throws Exception {
        PopupWindow confirm = importTheUnplannedPoint();
        // signed in elsewhere meanwhile: the add is answered 401
        server.store.issueToken(member);
        confirm.getContentView().findViewById(R.id.del).performClick();
        settle();

        // The refused add leaves the server plan without 3102.
        assertFalse(member.plans.get(31).containsKey(3102));
        assertFalse(list.isFinishing());
    }

    /**
     * Both fields are set by importTheUnplannedPoint and read by the tests after it returns, so
     * the helper must run first.
     */
    private Member member;
    private FragmentActivity list;

    /** From home's add button, ticks the one point left out of the plan and imports it; returns the confirm popup. */
    private PopupWindow importTheUnplannedPoint() throws Exception {
        TestLogin.signIn(server, "13800138000", 31);
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        // the home tab planned the whole course; the member then left one point out
        member = server.store.member("13800138000");
        // The point is removed on the server after home has loaded, so the list opened next reads
        // a plan without 3102.
        member.plans.get(31).remove(3102);

        main.findViewById(R.id.ic_add).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(KnowledgeListActivity.class.getName(), next.getComponent().getClassName());
        list = (FragmentActivity) AppHost.launch(next);
        settle();

        // the "not chosen" tab holds only that point: tick it, import, confirm
        KnowledgeTabFragment unchosen = (KnowledgeTabFragment) list.getSupportFragmentManager().getFragments().get(1);
        View check = unchosen.getView().findViewById(R.id.check_item);
        // Checks that the row shown is the point left out before ticking it.
        assertTrue(AppHost.visibleTexts(unchosen.getView()).toString(), AppHost.visibleTexts(unchosen.getView()).toString().contains("会计基本假设"));
        check.performClick();
        unchosen.getView().findViewById(R.id.confrim_daoru).performClick();
        settle();
        // The newest popup is the import confirmation raised by the tap above.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
