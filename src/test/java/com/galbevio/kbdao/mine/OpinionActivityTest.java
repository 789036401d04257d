/*
 * Tests the feedback screen. Small image files are written into the public pictures folder and
 * storage and camera permissions are granted before the screen opens, so picking through the image
 * grid and its dialog finds them. The first test sends text with two images and reads each
 * uploaded image back through `read` to compare bytes. The second saves the activity state into a
 * Bundle and builds a new screen from it, checking that the picked image is kept.
 */
package com.galbevio.kbdao.mine;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.opinion.OpinionActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest extends MineScreens {

    @Test
    public void sendsTheFeedbackWithTwoImages() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The two buffers are 5 and 6 bytes long, and that length difference is what lets the
        // later check tell which uploaded URL holds which file.
        byte[] first = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, second = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, 7};
        Files.write(new File(pictures, "a.jpg").toPath(), first);
        Files.write(new File(pictures, "b.jpg").toPath(), second);
        Application app = RuntimeEnvironment.getApplication();
        // The grant comes before the screen opens, so the pick below runs with the permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        OpinionActivity opinion = openFromMine(R.id.feedback, OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.et_content_word)).setText("错题本希望能按章节导出");
        texts(opinion);
        RecyclerView images = opinion.findViewById(R.id.mgv_images);
        // Tapping the first grid cell starts the pick, and the dialog that follows is answered
        // with its right-hand button.
        images.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppHost.settle();
        texts(opinion);
        // Three items means both picked images plus the add cell, in the same way that one image
        // plus the add button counts as two in the second test.
        assertEquals(3, images.getAdapter().getItemCount());

        opinion.findViewById(R.id.tv_confirm).performClick();
        AppHost.settle();
        assertEquals(1, member.feedbacks.size());
        Map<String, Object> sent = member.feedbacks.get(0);
        assertEquals("错题本希望能按章节导出", sent.get("content"));
        // The image URLs come back as one comma-joined string, so "u1,u2" splits into two entries.
        String[] urls = ((String) sent.get("imgs")).split(",");
        assertEquals(2, urls.length);
        // Upload order is not assumed. If the first URL's bytes are 5 long, matching `first`, then
        // a is 0; otherwise a is 1 and the files are matched crosswise.
        int a = read(urls[0]).length == first.length ? 0 : 1;
        assertArrayEquals(first, read(urls[a]));
        assertArrayEquals(second, read(urls[1 - a]));
    }

    @Test
    public void keepsThePickedImagesWhenTheScreenIsRecreated() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "a.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        OpinionActivity opinion = openFromMine(R.id.feedback, OpinionActivity.class);
        RecyclerView images = opinion.findViewById(R.id.mgv_images);
        images.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppHost.settle();
        texts(opinion);
        // the picked image and the add button
        assertEquals(2, images.getAdapter().getItemCount());

        // as on a rotation: the state is saved and a new screen is built from it
        Bundle state = new Bundle();
        // The state is saved through the instrumentation and the same Intent is reused, so the new
        // controller starts just as the old screen did. `setup(state)` then runs the lifecycle
        // with this Bundle as the saved state.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(opinion, state);
        OpinionActivity again = Robolectric.buildActivity(OpinionActivity.class, opinion.getIntent()).setup(state).get();
        texts(again);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.mgv_images)).getAdapter().getItemCount());
    }

    private static byte[] read(String url) throws Exception {
        // Reads the whole body through the JDK's URL stream, and try-with-resources closes the
        // stream even when reading throws.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
