/*
 * Saves a PDF fetched from the test server into the app's external files folder under a title,
 * then opens SeeFileActivity with that title in the fileName extra. It checks the title, the page
 * counter, one page turn, and that sharing starts a chooser. It then opens the viewer with a name
 * that has no file and checks the error text.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.content.Intent;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.material.MaterialScreens;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SeeFileActivityTest extends MaterialScreens {

    /**
     * A downloaded file opens as the app starts the viewer (extra "fileName"), shows its page
     * count and turns pages; the share goes to the chooser; a file that is gone says so.
     */
    @Test
    public void aDownloadedFileShowsItsPagesAndShares() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        try (InputStream in = new URL(server.address() + "/files/material/30002.pdf").openStream()) {
            // The file is named from the extra plus .pdf, which lets the viewer find it from the
            // fileName extra alone.
            Files.write(new File(dir, "资产讲义.pdf").toPath(), in.readAllBytes());
        }
        SeeFileActivity see = start(new Intent(RuntimeEnvironment.getApplication(), SeeFileActivity.class)
                .putExtra("fileName", "资产讲义"));
        assertEquals("资产讲义", text(see, R.id.title));
        // The counter reads current over total, so on this five-page PDF one swipe turns 1/5 into
        // 2/5.
        assertEquals("1/5", text(see, R.id.content));
        swipe(see.findViewById(R.id.pdfView), 1);
        assertEquals("2/5", text(see, R.id.content));
        see.findViewById(R.id.iv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, AppHost.nextStarted(see).getAction());

        SeeFileActivity gone = start(new Intent(RuntimeEnvironment.getApplication(), SeeFileActivity.class)
                .putExtra("fileName", "不存在的讲义"));
        // With no file for this name, the content field shows the re-download message instead of a
        // counter.
        assertEquals("文件不存在，请重新下载", ((TextView) gone.findViewById(R.id.content)).getText().toString());
    }
}
