/*
 * Checks that the paper book's detail screen, opened from the mine screen through
 * JumpActivityHelp, shows its images, and that its action button opens the order editor carrying
 * that book's goods.
 */
package com.galbevio.kbdao.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.order.OrderEditActivity;
import com.galbevio.kbdao.order.ShopScreens;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChuJiBookDetailActivityTest extends ShopScreens {

    /** The paper book's page (as the material detail and the banners open it) shows its pages and leads to the book's order. */
    @Test
    public void theBookPageLeadsToTheBooksOrder() throws Exception {
        Activity main = openMine();
        JumpActivityHelp.jumpToChuJiBookDetail(main);
        Intent next = AppHost.nextStarted(main);
        assertEquals(ChuJiBookDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity book = AppHost.launch(next);
        // The detail screen must show exactly two children in ll_images.
        assertEquals(2, ((ViewGroup) book.findViewById(R.id.ll_images)).getChildCount());

        OrderEditActivity edit = tapAndOpen(book, R.id.tv_action_vip, OrderEditActivity.class);
        // The goods arrive in the order screen's intent extra under KEY_GOODS_TYPE and must be
        // goods 3004.
        Goods goods = (Goods) edit.getIntent().getSerializableExtra(OrderEditActivity.KEY_GOODS_TYPE);
        assertEquals("3004", goods.goodsId);
        // screen(edit) also serves as the failure message, so a failed check prints what the order
        // screen showed, including the expected title and price.
        assertTrue(screen(edit), screen(edit).contains("初级纸质讲义（2科）") && screen(edit).contains("¥39"));
    }
}
