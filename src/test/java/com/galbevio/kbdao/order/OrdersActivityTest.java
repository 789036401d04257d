/*
 * Covers the order list, the order detail and the WeChat pay path. The first test creates an order
 * straight through the data API and checks that the list stays empty while the order is unpaid. It
 * then marks the order paid and shipped on the server store and follows the list into the detail
 * and its two copy buttons. The second test starts a VIP purchase from the VIP centre and marks
 * the order paid. It then delivers a WeChat pay response through MMessageActV2 to
 * WXPayEntryActivity, and checks that resuming the VIP centre leads to the pay result and then the
 * order detail.
 */
package com.galbevio.kbdao.order;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.user.vip.VIPInfoActivity;
import com.galbevio.kbdao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import kbdao.host.AppHost;
import kbdao.server.VipRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest extends ShopScreens {

    /** Unpaid orders stay out of the list; once paid (the test's call) and posted, the book's order is listed and its detail copies both numbers. */
    @Test
    public void paidOrdersAreListedAndTheDetailCopiesTheNumbers() throws Exception {
        // The request carries what the order form would send: product 3004 of type 4 and pay type
        // 1, whose name shows on the detail in the check below.
        RequestBean book = new RequestBean();
        book.productId = "3004";
        book.productType = "4";
        book.payType = "1";
        book.userName = "李四";
        book.phone = "13912345678";
        book.address = "北京市北京市海淀区中关村大街1号";
        // Both callbacks are empty because only the server-side order matters, so the test waits
        // on the store rather than on the result.
        Module.getIns().getDataAPI().getKbdPayMethod().createOrder(book).subscribe(o -> { }, e -> { });
        await(() -> orders().size() == 1);

        Activity list = openFromMine(R.id.orders, OrdersActivity.class);
        // While unpaid, the order is left out and the list shows its empty text.
        assertTrue(screen(list), screen(list).contains("您还未购买过服务~"));

        // orderNo is read from the server's stored order, so the payment and the shipping can
        // refer to it.
        String orderNo = (String) orders().get(0).get("orderNo");
        VipRoutes.pay(server.store, orderNo);
        VipRoutes.ship(server.store, orderNo, "顺丰速运", "SF1234567890");
        // The list is opened again so that it loads the order that is now paid and shipped.
        list = openFromMine(R.id.orders, OrdersActivity.class);
        assertTrue(screen(list), screen(list).contains("初级纸质讲义（2科）"));
        tapText(list.getWindow().getDecorView(), "初级纸质讲义（2科）");
        Intent next = AppHost.nextStarted(list);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppHost.launch(next);
        String shown = screen(detail);
        assertTrue(shown, shown.contains(orderNo) && shown.contains("支付宝") && shown.contains("北京市北京市海淀区中关村大街1号")
                && shown.contains("李四 13912345678") && shown.contains("顺丰速运 SF1234567890"));

        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.findViewById(R.id.tv_order_detail_num_value_copy).performClick();
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.tv_logistics_num_value_copy).performClick();
        // Each copy button replaces the primary clip, so this read gives the tracking number and
        // not the order number.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** A WeChat payment the test marks paid; WeChat's answer reaches WXPayEntryActivity, the VIP centre then opens the pay result, which leads to the order. */
    @Test
    public void wechatsPaidAnswerLeadsToThePayResultAndTheOrder() throws Exception {
        openMine().findViewById(R.id.rl_vip_info).performClick();
        Intent vipIntent = AppHost.nextStarted(mainController.get());
        assertEquals(VIPInfoActivity.class.getName(), vipIntent.getComponent().getClassName());
        // The VIP activity gets its own controller so the test can pause and resume it around the
        // payment.
        ActivityController<VIPInfoActivity> vip = Robolectric.buildActivity(VIPInfoActivity.class, vipIntent).setup();
        AppHost.settle();
        vip.get().findViewById(R.id.rl_vip2).performClick();
        vip.get().findViewById(R.id.cl_open_vip).performClick();
        dialog("基础VIP（2科）").findViewById(R.id.cl_open_vip).performClick();   // WeChat pay, the first choice
        await(() -> orders().size() == 1);
        // The VIP centre is paused while the payment answer is delivered, and the later resume is
        // what moves it on to the pay result.
        vip.pause();
        VipRoutes.pay(server.store, (String) orders().get(0).get("orderNo"));

        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = "wx-prepay";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The args name this app's wxapi.WXPayEntryActivity as the target, so send starts that
        // activity, as the check below confirms.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // The started Intent is read from the application shadow because send is given the
        // application as its context.
        Intent delivered = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), delivered.getComponent().getClassName());
        // The entry activity handles the response and finishes straight away.
        assertTrue(AppHost.launch(delivered).isFinishing());

        vip.resume();
        Intent result = AppHost.nextStarted(vip.get());
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // Resuming opens the pay result and closes the VIP centre.
        assertTrue(vip.get().isFinishing());
        // The paid VIP order gives the member exactly one level.
        assertEquals(1, member.memberLevelList.size());
        Activity payResult = AppHost.launch(result);
        payResult.findViewById(R.id.tv_action_order_detail).performClick();
        Intent detail = AppHost.nextStarted(payResult);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        String shown = screen(AppHost.launch(detail));
        // The detail must name the VIP product and WeChat as the payment way, together with the
        // level's end time.
        assertTrue(shown, shown.contains("基础VIP（2科）") && shown.contains("微信") && shown.contains("2099-12-31 00:00:00"));
    }
}
