package com.galbevio.kbdao.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.MineScreens;

import kbdao.host.AppHost;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the tests of the shop (VIP centre, orders, pay): the Mine tab's member (phone 13800138000,
 * course 31 of exam 3) with the stand-in server, and the steps a buyer takes.
 */
public abstract class ShopScreens extends MineScreens {

    /** The orders the stand-in server recorded for the member. */
    protected List<Map<String, Object>> orders() {
        return member.orders;
    }

    /** The dialog shown last that is still showing and shows this text (other dialogs, e.g. the
     *  main screen's update notice, may be open under it). */
    protected static Dialog dialog(String text) throws InterruptedException {
        AppHost.settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && AppHost.visibleTexts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /** Taps the row of a VGRadioGroup with this text (微信支付 / 支付宝支付). */
    protected static void choosePayType(View root, String name) {
        ViewGroup group = root.findViewById(R.id.rg_pay_type);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppHost.visibleTexts(group.getChildAt(i)).contains(name)) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no pay type " + name);
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    protected static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The VIP centre of exam 3 (VIPInfoActivity), opened from the Mine tab. */
    protected com.galbevio.kbdao.user.vip.VIPInfoActivity openVipCentre() throws Exception {
        return openFromMine(R.id.rl_vip_info, com.galbevio.kbdao.user.vip.VIPInfoActivity.class);
    }

    /** The order screen of the paper book (exam 3), opened from the VIP centre's book tile. */
    protected OrderEditActivity openBookOrder() throws Exception {
        Activity vip = openVipCentre();
        vip.findViewById(R.id.rl_vip1).performClick();
        return tapAndOpen(vip, R.id.cl_open_vip, OrderEditActivity.class);
    }

    /** The visible texts of a view tree, joined. */
    protected static String texts(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        return String.join("|", AppHost.visibleTexts(v));
    }

    /** Waits (up to 10 s) until the condition holds, letting the app's requests and the main thread run. */
    protected static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The activity's visible texts. */
    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
