package com.galbevio.kbdao.question.paper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevio.kbdao.data.model.User;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kbdao.server.StubServer;

/** What the paper tests share: the member (signed in on course 31, 初级会计实务), posting as it, and finding shown texts. */
public final class PaperScreens {

    private PaperScreens() {
    }

    public static final String PHONE = "13800138000";

    /** Posts a JSON body to the stand-in as the signed-in member (input made by the test itself). */
    public static String post(StubServer server, User user, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + user.accessToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets the app's requests and main thread go on until this holds (a busy machine answers slower). */
    public static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            kbdao.host.AppHost.settle();
        }
    }

    /**
     * Under Robolectric a ViewPager2 shows the page set but does not report it to its page-change
     * callbacks (no scroll events): this reports the pager's current page as it does on a device.
     */
    public static void selected(androidx.viewpager2.widget.ViewPager2 pager) throws Exception {
        java.lang.reflect.Field f = androidx.viewpager2.widget.ViewPager2.class.getDeclaredField("mExternalPageChangeCallbacks");
        f.setAccessible(true);
        ((androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) f.get(pager)).onPageSelected(pager.getCurrentItem());
        kbdao.host.AppHost.settle();
    }

    /** Whether a text view under root shows exactly this. */
    public static boolean shows(View root, String text) {
        return !shown(root, text).isEmpty();
    }

    /** The shown text views under root whose text is exactly this. */
    public static List<TextView> shown(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View view, String text, List<TextView> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
