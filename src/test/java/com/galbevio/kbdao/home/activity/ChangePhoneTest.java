/*
 * Checks the two-step phone change. The same screen first verifies the signed-in member's phone by
 * SMS code, then switches to binding a new number. The server's member record must end with the
 * new number. enterCode runs one code round trip and finishes its waits before titles or results
 * are read.
 */
package com.galbevio.kbdao.home.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.mine.JumpActivityHelp;

import kbdao.host.AppHost;
import kbdao.server.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends StandInTest {

    /**
     * Requests a code for the phone and reads the code the server recorded for it, then submits
     * it. It settles and idles two seconds, so responses and delayed steps have run before
     * returning.
     */
    private void enterCode(Activity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_get_code_wait).performClick();
        AppHost.settle();
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.store.smsCodes.get(phone));
        screen.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Verify the old phone (state 1), then the screen turns to the new one (state 2) and binds it. */
    @Test
    public void changePhoneVerifiesTheOldOneThenBindsTheNewOne() throws Exception {
        TestLogin.signIn(server, "13400005555", null);
        Member member = server.store.member("13400005555");
        Activity caller = Robolectric.setupActivity(Activity.class);
        JumpActivityHelp.jumpToBindNewPhone(caller);
        Activity screen = AppHost.launch(AppHost.nextStarted(caller));
        assertEquals("验证原手机号", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        enterCode(screen, "13400005555");
        assertEquals("验证新手机号并绑定", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The phone field is emptied when the screen turns to the new number.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());

        enterCode(screen, "13400006666");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("13400006666", member.mobile);
        // The same Member object is now found under the new number, so the server re-keyed the
        // existing record instead of making a second one.
        assertSame(member, server.store.member("13400006666"));
    }
}
