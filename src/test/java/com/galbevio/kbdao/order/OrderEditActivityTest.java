/*
 * Fills the paper-book order form step by step and checks the toast shown on each incomplete
 * attempt. It also checks that no order is created until every field is valid. It then picks a pay
 * type and checks the one created order's product code, joined address, name, phone and status.
 */
package com.galbevio.kbdao.order;

import android.app.Dialog;
import android.widget.TextView;

import com.galbevio.kbdao.R;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderEditActivityTest extends ShopScreens {

    /** The paper book from the VIP centre; a wrong phone, then a right one, an area picked; the order is created unpaid with the address. */
    @Test
    public void theBookIsOrderedWithTheAddressAndLeftUnpaid() throws Exception {
        OrderEditActivity edit = openBookOrder();
        assertTrue(screen(edit), screen(edit).contains("初级纸质讲义（2科）"));
        VGItemInfoInput name = edit.findViewById(R.id.item_input_people_name);
        VGItemInfoInput phone = edit.findViewById(R.id.item_input_people_phone);
        name.getEtContent().setText("张三");
        // Ten digits is one short of a mobile number, so the first attempt fails the phone format
        // check.
        phone.getEtContent().setText("1380013800");
        edit.findViewById(R.id.tv_action_pay).performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        phone.getEtContent().setText("13912345678");
        edit.findViewById(R.id.tv_action_pay).performClick();
        // With a valid phone, the next missing piece reported is the area.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.item_choose_address).performClick();
        Dialog area = dialog("江苏省");
        tapText(area.getWindow().getDecorView(), "江苏省");
        // Each level of the area picker is tapped only after a settle, so the next level's names
        // are on screen before they are looked for.
        AppHost.settle();
        tapText(area.getWindow().getDecorView(), "南京市");
        AppHost.settle();
        tapText(area.getWindow().getDecorView(), "鼓楼区");
        assertTrue(screen(edit), screen(edit).contains("江苏省南京市鼓楼区"));
        edit.findViewById(R.id.tv_action_pay).performClick();
        assertEquals("请完整填写收货信息", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts reached the server's order list.
        assertTrue(orders().isEmpty());

        ((VGItemInfoInput) edit.findViewById(R.id.item_input_people_address2)).getEtContent().setText("中山路1号");
        choosePayType(edit.getWindow().getDecorView(), "支付宝支付");
        edit.findViewById(R.id.tv_action_pay).performClick();
        // Payment does not go through, so the test waits for the cancel toast before reading
        // orders. The order already exists at that point, created before payment.
        await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders().size());
        Map<String, Object> order = orders().get(0);
        assertEquals("3004", order.get("productCode"));
        // The stored address is the picked area followed directly by the street line, with no
        // separator.
        assertEquals("江苏省南京市鼓楼区中山路1号", order.get("address"));
        assertEquals("张三", order.get("userName"));
        assertEquals("13912345678", order.get("phone"));
        assertEquals("1000", order.get("orderStatus"));
    }
}
