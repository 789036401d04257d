/*
 * The host's part of running the app here: Robolectric stands in for the device. Starts the
 * stand-in server, points the app at it (server setting), launches the manifest's launcher
 * activity (or -Dscreen=<activity class>), taps the views named in -Dclicks=<id>,<id>,... one per
 * screen step, follows every activity the app starts, and for each screen it reaches writes a
 * screenshot to target/screens/ and prints the visible texts.
 */
package kbdao.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galbevio.kbdao.data.net.ServerSetting;

import kbdao.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.address());
        // What a device gives that Robolectric doesn't: the manifest's providers from the start
        // (OkDownload needs its own) and free space on external storage.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.galbevio.kbdao.com.liulishuo.okdownload");
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100000, 50000, 50000);
        try {
            String screen = System.getProperty("screen", "");
            Intent intent = screen.isEmpty() ? launcherIntent()
                    : new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
            List<String> clicks = new ArrayList<>();
            for (String c : System.getProperty("clicks", "").split(",")) {
                if (!c.trim().isEmpty()) clicks.add(c.trim());
            }
            int step = 0;
            while (intent != null && step < 10) {
                Activity activity = launch(intent);
                shot(activity, ++step);
                Intent next = nextStarted(activity);
                while (next == null && !clicks.isEmpty()) {
                    String id = clicks.remove(0);
                    View v = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
                    System.out.println("tap " + id + (v == null ? " (not on this screen)" : ""));
                    if (v != null) {
                        v.performClick();
                        next = nextStarted(activity);
                        if (next == null) shot(activity, ++step);
                    }
                }
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    public static Intent launcherIntent() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return new Intent(main).setClassName(app, info.activityInfo.name);
    }

    /** Starts the activity of the intent and lets its requests and the main thread settle. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Runs the main looper until background work stops posting to it (at most a few seconds). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        settle();
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    static void shot(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + step + ": " + activity.getClass().getName() + " -> " + file);
        for (String text : visibleTexts(root)) {
            System.out.println("   " + text);
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
