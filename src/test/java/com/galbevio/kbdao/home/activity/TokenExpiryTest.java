/*
 * Checks the two ways a signed-in session ends: a token replaced by a newer sign-in, and a token
 * whose expiry has passed. Each test signs in and opens the main screen, then breaks the token on
 * the server. It then taps a tab so that a request is made. Finally it checks that the user is
 * logged out and which login screen starts.
 */
package com.galbevio.kbdao.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.User;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest extends StandInTest {

    private static final String PHONE = "13700002222";

    private Activity signedInMain() throws Exception {
        TestLogin.signIn(server, PHONE, 31);
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A sign-in elsewhere revokes the token: 401 → logout → one-click login, whose fallback is the code login. */
    @Test
    public void signInElsewhereLogsOutAndOpensLoginAgain() throws Exception {
        Activity main = signedInMain();
        // Issuing a new token for the same member makes the token the app holds the stale one.
        server.store.issueToken(server.store.member(PHONE));
        main.findViewById(R.id.rb_test).performClick();
        AppHost.settle();
        assertEquals("账号已在其他设备上登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.sharedInstance().isUserLogin(RuntimeEnvironment.getApplication()));
        // Advances one second so the delayed jump to the login screen is taken before nextStarted
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = AppHost.nextStarted(main);
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("state", -1));
        // The default is true, so a missing extra fails this check; the extra must be present and
        // false.
        assertFalse(next.getBooleanExtra("isShowBackButton", true));
        assertTrue(main.isFinishing());
    }

    /** An expired token: the auth service's A0230 → logout → the login choice, in a new task. */
    @Test
    public void expiredTokenLogsOutAndOpensTheLoginChoice() throws Exception {
        Activity main = signedInMain();
        User user = UserManager.sharedInstance().getCurrentLoginUser();
        // An expiry of 0 puts the token's end in the past, so the next request finds it expired.
        server.store.tokenExpiry.put(user.accessToken, 0L);
        main.findViewById(R.id.rb_mine).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(WechatLoginActivity.class.getName(), next.getComponent().getClassName());
        // Bitwise test: the intent must carry FLAG_ACTIVITY_CLEAR_TASK among its flags, whatever
        // other flags are set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserManager.sharedInstance().isUserLogin(RuntimeEnvironment.getApplication()));
    }
}
