/*
 * Covers the SMS code login. The first test walks from the launcher screen through the agreement
 * dialog into the code login and on to the main screen. It then checks the stored token, the
 * consumed code and the first course. The second test checks the screen's messages for missing or
 * wrong input. Codes are never typed as constants: they are read from, or derived from, what the
 * server recorded for the phone, so both tests follow whatever code was sent.
 */
package com.galbevio.kbdao.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.base.utils.SPUtils;

import kbdao.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest extends StandInTest {

    private static final String PHONE = "13900001111";

    @Before
    public void freshProcess() throws Exception {
        // a fresh process: no current course left in the app's singletons by earlier tests
        Module.getIns().destroyManagers();
    }

    /** From the start: agreement, login choice, SMS code from the stand-in, login, main screen. */
    @Test
    public void smsCodeLoginFromTheStartOpensMainOnTheFirstCourse() throws Exception {
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        splash.findViewById(R.id.tv_confirm).performClick();
        Activity choice = AppHost.launch(AppHost.nextStarted(splash));
        // The tap on the login choice screen opens an agreement dialog first; only its confirm
        // starts the code login.
        choice.findViewById(R.id.wechat_login).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_confirm).performClick();
        Intent next = AppHost.nextStarted(choice);
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        // Extra state 3 is the mode the code login opens in on this path; the second test launches
        // it with the same value.
        assertEquals(3, next.getIntExtra("state", -1));

        Activity login = AppHost.launch(next);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_get_code_wait).performClick();
        AppHost.settle();
        String code = server.store.smsCodes.get(PHONE);
        assertNotNull(code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.rb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        // Advances the looper two seconds so the delayed start of the main screen has run before
        // nextStarted is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent main = AppHost.nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        String token = (String) SPUtils.getParam(RuntimeEnvironment.getApplication(), "sp_user_token", "");
        // The saved token carries a "Bearer " prefix. Once the prefix is stripped, the token must
        // resolve on the server to the member for PHONE.
        assertEquals(server.store.member(PHONE), server.store.memberByToken(token.substring("Bearer ".length())));
        // A code is removed after a successful login, so it cannot be used twice.
        assertNull(server.store.smsCodes.get(PHONE));
        assertEquals("初级会计实务", Module.getIns().provideExamManager().blockingGetCurrentCourse().courseName);
    }

    /** Empty phone, short code and a code the stand-in did not send: the screen's own messages. */
    @Test
    public void emptyFieldsAndAWrongCodeShowTheirMessages() throws Exception {
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("state", 3));
        // With no phone entered, the code request ends in a toast. With a phone but no code, login
        // shows a different one.
        login.findViewById(R.id.tv_get_code_wait).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.tv_get_code_wait).performClick();
        AppHost.settle();
        String sent = server.store.smsCodes.get(PHONE);
        ((EditText) login.findViewById(R.id.et_code)).setText(sent.equals("123456") ? "654321" : "123456");
        ((CheckBox) login.findViewById(R.id.rb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint);
        assertEquals("验证码错误或已失效", hint.getText().toString());
        // A wrong code starts no screen and leaves the sent code stored, unlike a successful
        // login, which removes it.
        assertNull(AppHost.nextStarted(login));
        assertEquals(sent, server.store.smsCodes.get(PHONE));
    }
}
