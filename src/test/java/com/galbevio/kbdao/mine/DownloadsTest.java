/*
 * Checks the Mine tab's downloads: the downloads screen gets one tab per course, and a chapter's
 * file list starts a DownloadManager request, shows "查看" once the manager reports the download
 * complete, and opens SeeFileActivity. With real service binding on, DownloadServise runs for
 * real, and destroying the screen unbinds it and clears its static listener.
 */
package com.galbevio.kbdao.mine;


import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.downfiles.ChapterFilesActivity;
import com.galbevio.kbdao.mine.downfiles.DownedFilesActivity;
import com.galbevio.kbdao.mine.downfiles.DownloadServise;
import com.galbevio.kbdao.mine.downfiles.SeeFileActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends MineScreens {

    @Test
    public void downloadsHaveATabEachCourse() throws Exception {
        DownedFilesActivity downloads = openFromMine(R.id.download, DownedFilesActivity.class);
        String tabs = texts(downloads);
        assertTrue(tabs, tabs.contains("初级会计实务") && tabs.contains("经济法基础"));

    }

    @Test
    public void aChapterHandoutIsListedAndDownloaded() throws Exception {
        // the app's DownloadServise is bound for real (Robolectric creates it from the manifest)
        System.setProperty("robolectric.bindRealServices", "true");
        // The finally block clears the property, so later tests do not bind real services.
        try {
            FragmentActivity main = openMine();
            // This opens the files of course 31, chapter 3101; the screen is then built from the
            // intent this call started.
            JumpActivityHelp.jumpToWaresDownload(main, "31", "3101", "0");
            ActivityController<ChapterFilesActivity> screen = Robolectric.buildActivity(ChapterFilesActivity.class, AppHost.nextStarted(main)).setup();
            AppHost.settle();
            ChapterFilesActivity files = screen.get();
            String shown = texts(files);
            // Only chapter 3101's handout and exercises are listed, each with its size, and no
            // second-chapter file appears.
            assertTrue(shown, shown.contains("第一章 会计概述 讲义|1.2M") && shown.contains("第一章 会计概述 习题|0.8M") && !shown.contains("第二章"));

            RecyclerView rows = files.findViewById(R.id.rv_content);
            // Tapping the first row's download icon must queue exactly one request with the
            // platform DownloadManager.
            rows.getChildAt(0).findViewById(R.id.iv_down_state).performClick();
            AppHost.settle();
            DownloadManager manager = files.getSystemService(DownloadManager.class);
            Cursor queued = manager.query(new DownloadManager.Query());
            assertTrue(queued.getCount() == 1 && queued.moveToFirst());
            long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
            // The request fetches the handout from the server's files path into a file named after
            // the row.
            assertEquals(server.address() + "/files/lecture/3101.pdf", request.getUri().toString());
            assertTrue(request.getDestination().getPath().endsWith("/第一章 会计概述 讲义.pdf"));

            // the download manager reports the file's end (Robolectric's reports no byte counts)
            files.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            AppHost.settle();
            // After the completion broadcast, the first row keeps its size and adds "查看".
            assertTrue(texts(files), texts(files).contains("讲义|1.2M|查看"));
            rows.getChildAt(0).findViewById(R.id.tv_down_state).performClick();
            // Tapping that state opens the file viewer.
            assertEquals(SeeFileActivity.class.getName(), AppHost.nextStarted(files).getComponent().getClassName());

            // leaving the screen unbinds the service, which lets go of the screen's listener
            screen.pause().stop().destroy();
            AppHost.settle();
            // A null listener after destroy shows the service no longer holds a reference to the
            // closed screen.
            assertNull(DownloadServise.fileStateListener);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }
}
