package com.galbevio.kbdao.chat.gpt;

import android.app.Activity;
import android.widget.EditText;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;

import java.lang.reflect.Field;
import java.util.List;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The AI chat tests' setup: the stand-in server, a member signed in on course 31 and the platform
 * config loaded as the main screen loads it at start (MainUpdateAPKManager), which turns AI on.
 */
public abstract class ChatScreens extends StandInTest {

    protected Member member;
    protected org.robolectric.android.controller.ActivityController<? extends Activity> controller;

    @Before
    public void signIn() throws Exception {
        // an earlier test's session ends first: its logout's refresh (401 without a token) settles
        com.galbevio.kbdao.base.utils.UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
        AppHost.settle();
        TestLogin.signIn(server, "13800138000", 31);
        member = server.store.member("13800138000");
        Module.getIns().getPlatformVM().getReleaseChannelConfig().blockingGet();
        assertTrue(Module.getIns().getPlatformVM().isOpenAI());
    }

    @After
    public void endScreen() throws Exception {
        // the screen (and a player) ends before the next test signs in: late answers would log it out
        if (controller != null) {
            controller.pause().stop().destroy();
            AppHost.settle();
        }
        // a fresh process for later tests: no platform config cached
        Field platformVM = Module.class.getDeclaredField("platformVM");
        platformVM.setAccessible(true);
        platformVM.set(Module.getIns(), null);
    }

    /** Types the question into the chat's input, taps send and returns the screen's texts after the answer. */
    protected static List<String> ask(Activity chat, String question) throws Exception {
        ((EditText) chat.findViewById(R.id.et_fb)).setText(question);
        chat.findViewById(R.id.iv_fb).performClick();
        AppHost.settle();
        return texts(chat);
    }

    protected static List<String> texts(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }
}
