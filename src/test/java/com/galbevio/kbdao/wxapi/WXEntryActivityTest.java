/*
 * Drives the WeChat login entry under Robolectric. wechatAnswers builds a successful SendAuth
 * response and sends it through the SDK's message channel. It checks that the response reaches
 * WXEntryActivity, then launches that activity. Each test follows the screens the entry starts.
 * When the member already carries the openid, the entry goes straight to MainActivity and saves
 * the token and WeChat info. When no member has it, CodeLoginActivity first binds the openid
 * through an SMS-code login.
 */
package com.galbevio.kbdao.wxapi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.StandInTest;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.home.activity.CodeLoginActivity;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import kbdao.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends StandInTest {

    /**
     * Runs before every test, so the tests pass in whatever order JUnit picks.
     */
    @Before
    public void freshProcess() throws Exception {
        // a fresh process: no current course left in the app's singletons by earlier tests
        Module.getIns().destroyManagers();
    }

    /** The login answer of WeChat (seed "wechatUsers" code), sent to the app's entry through the SDK's message channel. */
    private Activity wechatAnswers(String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // Robolectric records started activities instead of running them, so the intent is fetched
        // here and checked before launch.
        Intent delivered = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        // launch sets up the activity and settles the main looper, so the server requests it
        // starts have answered before it returns.
        return AppHost.launch(delivered);
    }

    @Test
    public void boundWechatAccountLogsInByOpenid() throws Exception {
        server.store.member("13600003333").wechatOpenId = "oWx0001AbCdEf";
        Activity entry = wechatAnswers("wx-auth-code-1");
        Intent next = AppHost.nextStarted(entry);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        WechatInfo info = SPUtils.getObject(entry, "sp_wechat_bean");
        assertEquals("13600003333", info.getMobile());
        String token = (String) SPUtils.getParam(entry, "sp_user_token", "");
        // The saved token has a "Bearer " prefix; the rest must be the token the store issued to
        // the same member.
        assertEquals(server.store.member("13600003333"), server.store.memberByToken(token.substring("Bearer ".length())));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void newWechatAccountBindsAPhoneThenLogsIn() throws Exception {
        Activity entry = wechatAnswers("wx-auth-code-2");
        Intent bind = AppHost.nextStarted(entry);
        assertEquals(CodeLoginActivity.class.getName(), bind.getComponent().getClassName());
        // The test fixes both extras: state 5, and the openid the server gives for code 2.
        assertEquals(5, bind.getIntExtra("state", -1));
        assertEquals("oWx0002GhIjKl", bind.getStringExtra("openId"));

        Activity login = AppHost.launch(bind);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13500004444");
        login.findViewById(R.id.tv_get_code_wait).performClick();
        // Settling lets the code request finish, so smsCodes holds this number's code before it is
        // read.
        AppHost.settle();
        ((EditText) login.findViewById(R.id.et_code)).setText(server.store.smsCodes.get("13500004444"));
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        // idle runs only tasks due now, so posts delayed up to two seconds after login need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        // The login bound the openid to the new number's member.
        assertEquals("oWx0002GhIjKl", server.store.member("13500004444").wechatOpenId);
        WechatInfo info = SPUtils.getObject(login, "sp_wechat_bean");
        assertEquals("13500004444", info.getMobile());
    }
}
