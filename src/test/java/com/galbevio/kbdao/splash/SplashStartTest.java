/*
 * Follows a first start from the launcher. The splash screen shows its agreement text, and
 * confirming it stores the consent flag and starts the login screen, which is then launched and
 * checked. The preference is read after the confirm tap because that tap is what writes it.
 */
package com.galbevio.kbdao.splash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galbevio.kbdao.BaseApplication;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.home.activity.WechatLoginActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest extends StandInTest {

    @Test
    public void firstStartAsksForTheAgreementThenOpensLogin() throws Exception {
        // Confirms that Robolectric created the app's own Application class for this run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        // The agreement text is visible from the start, before any tap.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_dialog_content).getVisibility());
        assertTrue(AppHost.visibleTexts(splash.getWindow().getDecorView()).toString().contains("隐私政策"));

        splash.findViewById(R.id.tv_confirm).performClick();
        Intent next = AppHost.nextStarted(splash);
        assertEquals(WechatLoginActivity.class.getName(), next.getComponent().getClassName());
        // Mode 0 is MODE_PRIVATE, and false is the fallback, so this passes only if the tap stored
        // true.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_level", 0)
                .getBoolean("is_agree_ys_and_xy", false));
        Activity login = AppHost.launch(next);
        assertTrue(login.findViewById(R.id.login_text).isShown());
    }
}
