/*
 * Checks two screens reached from the mine area. The make-money page shows its title and three
 * images, and a URL passed through JumpActivityHelp.jumpToUrl must be loaded as-is by
 * WebViewActivity's WebView. The contact-service screen, opened through JumpActivityHelp from the
 * main screen, shows its title and finishes on its back icon.
 */
package com.galbevio.kbdao.mine;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.fragment.ContactServiceActivity;
import com.galbevio.kbdao.home.fragment.MakeMoneyActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends MineScreens {

    @Test
    public void makeMoneyShowsItsPageAndAUrlOpensInTheWebPage() throws Exception {
        MakeMoneyActivity page = openFromMine(R.id.rl_make_money_info, MakeMoneyActivity.class);
        assertTrue(texts(page), texts(page).contains("推荐有奖") && !page.isFinishing());
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.ll_images)).getChildCount());

        String url = server.address() + "/h5/2/0.png";
        JumpActivityHelp.jumpToUrl(page, url);
        // jumpToUrl only starts an Intent, so the test takes it from the page's started list and
        // launches it itself to get a live WebViewActivity.
        WebViewActivity web = (WebViewActivity) AppHost.launch(AppHost.nextStarted(page));
        WebView view = web.findViewById(R.id.webview);
        // The shadow WebView records the last URL handed to it, and that URL must match the one
        // given to jumpToUrl exactly.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void contactServiceShowsItsTitleAndGoesBack() throws Exception {
        JumpActivityHelp.jumpToContactService(openMine());
        // The Intent is read from the main activity, because that is the context passed to
        // jumpToContactService.
        ContactServiceActivity contact = (ContactServiceActivity) AppHost.launch(AppHost.nextStarted(mainController.get()));
        assertTrue(texts(contact), texts(contact).contains("联系客服"));
        contact.findViewById(R.id.iv_back).performClick();
        assertTrue(contact.isFinishing());
    }
}
