/*
 * Exercises the redeem screen against the test server. The exchange button stays disabled until a
 * code is typed, a typed space is stripped from the field, and each redeem result is read from the
 * dialog the screen shows. The member record on the server is then checked for the stored code and
 * for the absence of any new membership level.
 */
package com.galbevio.kbdao.redeem;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.order.ShopScreens;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest extends ShopScreens {

    /** A code typed with a space is redeemed once; the same code again and an unknown code are refused; no right is granted. */
    @Test
    public void aSeedCodeIsRedeemedOnceAndUnknownCodesAreRefused() throws Exception {
        Activity redeem = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RedeemActivity.class));
        EditText code = redeem.findViewById(R.id.et_exchange_code);
        // With the field empty, the button starts disabled.
        assertFalse(redeem.findViewById(R.id.btn_exchange).isEnabled());
        code.setText("KBD2024 AGENT01");
        // The space is already gone from the field itself, so the joined form is what gets sent.
        assertEquals("KBD2024AGENT01", code.getText().toString());
        assertTrue(redeem.findViewById(R.id.btn_exchange).isEnabled());

        redeem.findViewById(R.id.btn_exchange).performClick();
        assertTrue(texts(dialog("兑换成功").getWindow().getDecorView()).contains("兑换成功，已绑定华东区代理"));
        // The server recorded the code in its joined form.
        assertTrue(member.redeemedCodes.contains("KBD2024AGENT01"));

        // The same code is sent a second time from the unchanged field and is refused as already
        // used.
        redeem.findViewById(R.id.btn_exchange).performClick();
        assertTrue(texts(dialog("您已兑换过该兑换码").getWindow().getDecorView()).contains("兑换失败"));
        code.setText("NOSUCHCODE");
        redeem.findViewById(R.id.btn_exchange).performClick();
        // Only the appearance of the refusal dialog is checked for the unknown code.
        dialog("兑换码无效");
        // Neither the accepted code nor the refused ones added a membership level.
        assertTrue(member.memberLevelList.isEmpty());
    }
}
