/*
 * Reaches the downloads screen from the main activity's mine tab with one material recorded as
 * downloaded on the member. It opens that material's detail, turns its PDF pages, shares it, and
 * checks both the shared content URI and the saved file. It then selects the second course tab and
 * checks its empty message. `shownList` looks through the attached fragments for the
 * MaterialListFragment2 that is on screen, because more than one can be attached at once.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.material.LocalMaterialDetailActivity;
import com.galbevio.kbdao.material.MaterialListFragment2;
import com.galbevio.kbdao.material.MaterialScreens;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The qualifier gives every test in the class a 411dp by 1400dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class DownloadedMaterialsTest extends MaterialScreens {

    /**
     * Mine → downloads lists the materials the member downloaded, a tab a course; one opens
     * (downloaded again from the stand-in), shows its pages and is shared to QQ.
     */
    @Test
    public void aDownloadedMaterialOpensAndShares() throws Exception {
        // Only material 30001 is recorded as downloaded, so the list holds a single row.
        member.materialDownloads.add("30001");
        openMain(31);
        main.findViewById(R.id.rb_mine).performClick();
        settle();
        main.findViewById(R.id.download).performClick();
        DownedFilesActivity downloads = start(AppHost.nextStarted(main));

        RecyclerView list = shownList(downloads);
        row(list, "第一章 会计概述讲义").performClick();
        LocalMaterialDetailActivity local = start(AppHost.nextStarted(downloads));
        assertEquals("第一章 会计概述讲义", text(local, R.id.tv_title));
        PDFView pdf = local.findViewById(R.id.pdfView);
        swipe(pdf, 1);
        swipe(pdf, 1);
        swipe(pdf, 1);
        // getCurrentPage is zero-based, so 2 means the third page.
        assertEquals(2, pdf.getCurrentPage());

        local.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_qq).performClick();
        Intent qq = AppHost.nextStarted(local);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        Uri file = qq.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galbevio.kbdao.fileprovider", file.getAuthority());
        // The shared path ends in the app's materials folder, then two nested folders, then the
        // title used as the PDF file name.
        assertTrue(file.getPath(), file.getPath().endsWith("/materials/3001/张老师/第一章 会计概述讲义.pdf"));
        byte[] pdfFile = Files.readAllBytes(new File(local.getExternalFilesDir("materials"), "3001/张老师/第一章 会计概述讲义.pdf").toPath());
        // ISO-8859-1 maps each byte to one char, so the file's first bytes can be compared with
        // the PDF header text.
        assertTrue(new String(pdfFile, StandardCharsets.ISO_8859_1).startsWith("%PDF-"));

        ((TabLayout) downloads.findViewById(R.id.tabs_units_category)).getTabAt(1).select();
        settle();
        // The second tab's course has no downloads, so its page shows the empty-state text.
        assertTrue(texts(downloads.getWindow().getDecorView()).contains("您还没有下载该科目下的资料~"));
    }

    /** The shown page's list of downloaded materials. */
    private static RecyclerView shownList(DownedFilesActivity downloads) {
        for (Fragment f : downloads.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            // getGlobalVisibleRect returns false for a view that is not on screen, which skips
            // list fragments that are attached but hidden.
            if (f instanceof MaterialListFragment2 && v != null && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return v.findViewById(R.id.rv_content);
            }
        }
        // Fails the test when no list is visible, instead of returning null.
        throw new AssertionError("no list shown");
    }
}
