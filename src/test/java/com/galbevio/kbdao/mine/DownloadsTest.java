package com.galbevio.kbdao.mine;


import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.downfiles.DownedFilesActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends MineScreens {

    @Test
    public void downloadsHaveATabEachCourse() throws Exception {
        DownedFilesActivity downloads = openFromMine(R.id.download, DownedFilesActivity.class);
        String tabs = texts(downloads);
        assertTrue(tabs, tabs.contains("初级会计实务") && tabs.contains("经济法基础"));

    }
}
