package com.galbevio.kbdao.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.home.activity.MainActivity;

import kbdao.host.AppHost;
import kbdao.server.Member;
import kbdao.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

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
        assertEquals(new LinkedHashSet<>(Arrays.asList(3101, 3111, 3112, 311000, 312000)), member.plans.get(31).keySet());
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
}
