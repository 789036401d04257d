/*
 * Drives the two VIP centre screens opened from the Mine tab through openFromMine, then their pay
 * dialog and subject picker, and reads the orders the test server recorded. Payment is never
 * completed through the app. An order becomes paid only when the test calls VipRoutes.pay on the
 * server store directly, after which the screen is opened again to show the bought state. The last
 * test inspects the colour span on the agreement line.
 */
package com.galbevio.kbdao.user.vip;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.TestLogin;
import com.galbevio.kbdao.order.ShopScreens;

import kbdao.host.AppHost;
import kbdao.server.VipRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VIPInfoActivityTest extends ShopScreens {

    /** Exam 3: Mine → VIP centre → 超级VIP → Alipay; the billing stand-in answers unpaid, the order stays unpaid. */
    @Test
    public void buyingSuperVipWithAlipayLeavesTheOrderUnpaid() throws Exception {
        VIPInfoActivity vip = openFromMine(R.id.rl_vip_info, VIPInfoActivity.class);
        assertEquals("超级VIP", ((TextView) vip.findViewById(R.id.tv_vip3_title)).getText().toString());
        assertEquals("99元/2科", ((TextView) vip.findViewById(R.id.tv_vip3_content)).getText().toString());
        // Selecting the third tier changes the price line to that tier's price.
        vip.findViewById(R.id.rl_vip3).performClick();
        assertEquals("¥99", ((TextView) vip.findViewById(R.id.tv_price)).getText().toString());
        vip.findViewById(R.id.cl_open_vip).performClick();

        Dialog pay = dialog("超级VIP（2科）");
        assertTrue(texts(pay.getWindow().getDecorView()), texts(pay.getWindow().getDecorView()).contains("¥99"));
        choosePayType(pay.getWindow().getDecorView(), "支付宝支付");
        pay.findViewById(R.id.cl_open_vip).performClick();
        // Polls until the latest toast carries this text, which is the pay step's reply. Orders
        // are read only after it arrives.
        await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));

        // The single pay tap produced exactly one server order.
        assertEquals(1, orders().size());
        Map<String, Object> order = orders().get(0);
        assertEquals("3002", order.get("productCode"));
        assertEquals("1", order.get("payType"));
        assertEquals("1000", order.get("orderStatus"));
        // The order added no membership level, and the VIP screen stays open.
        assertTrue(member.memberLevelList.isEmpty());
        assertFalse(vip.isFinishing());
    }

    /** Exam 4: VIPInfoActivity2's subject picker; WeChat pay sends nothing (no WeChat app); goods a test paid for are marked bought. */
    @Test
    public void theSubjectPickerMarksGoodsBought() throws Exception {
        // After signing in on course 41, the test expects VIPInfoActivity2 from the same Mine
        // entry that gave VIPInfoActivity in the first test.
        TestLogin.signIn(server, "13800138000", 41);
        VIPInfoActivity2 vip = openFromMine(R.id.rl_vip_info, VIPInfoActivity2.class);
        vip.findViewById(R.id.rl_vip1).performClick();
        vip.findViewById(R.id.cl_open_vip).performClick();
        View root = dialog("财务管理").getWindow().getDecorView();
        // Both subjects are listed, and neither is marked bought yet.
        assertTrue(texts(root), texts(root).contains("中级会计实务|财务管理"));
        root.findViewById(R.id.cl_open_vip).performClick();   // the current course's goods is chosen
        Dialog pay = dialog("微信支付");
        pay.findViewById(R.id.cl_open_vip).performClick();    // WeChat pay, the first choice
        // Waits on the server's order list, since no toast is checked here, then settles the app's
        // remaining work before reading the order.
        await(() -> orders().size() == 1);
        AppHost.settle();
        assertEquals("4001", orders().get(0).get("productCode"));
        assertEquals("2", orders().get(0).get("payType"));
        assertEquals("1000", orders().get(0).get("orderStatus"));

        // Marks the order paid in the server store directly. The screen is then opened afresh so
        // it loads the new state.
        VipRoutes.pay(server.store, (String) orders().get(0).get("orderNo"));
        vip = openFromMine(R.id.rl_vip_info, VIPInfoActivity2.class);
        assertEquals("我的会员", ((TextView) vip.findViewById(R.id.tv_vip1_title)).getText().toString());
        vip.findViewById(R.id.rl_vip1).performClick();
        vip.findViewById(R.id.cl_open_vip).performClick();
        root = dialog("已购买").getWindow().getDecorView();
        // Only the subject of the paid course now carries the bought mark.
        assertTrue(texts(root), texts(root).contains("中级会计实务（已购）|财务管理"));
        assertTrue(texts(root), texts(root).contains("已购买"));
    }

    /** VIPInfoActivity2's agreement line: the agreement's title is drawn in an opaque grey. */
    @Test
    public void theAgreementLinkIsVisible() throws Exception {
        TestLogin.signIn(server, "13800138000", 41);
        VIPInfoActivity2 vip = openFromMine(R.id.rl_vip_info, VIPInfoActivity2.class);
        Spanned line = (Spanned) ((TextView) vip.findViewById(R.id.tv_vip_xieyi)).getText();
        ForegroundColorSpan[] colors = line.getSpans(0, line.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        // 0xFF999999 is ARGB, with alpha 0xFF (opaque) and 0x99 in each colour channel, giving a
        // grey.
        assertEquals(0xFF999999, colors[0].getForegroundColor());
    }
}
