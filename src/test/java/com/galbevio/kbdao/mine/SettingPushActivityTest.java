/*
 * Opens the push-reminder settings from the mine tab, picks a time on the wheel dialog and checks
 * that the time is stored on the member and shown on the settings screen. It then checks that the
 * WeChat guide opens from the settings and stays open. Finally it checks that the main screen
 * shows the time after it pauses and resumes.
 */
package com.galbevio.kbdao.mine;

import android.app.Dialog;

import com.galbevio.kbdao.R;
import com.wx.wheelview.widget.WheelView;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingPushActivityTest extends MineScreens {

    @Test
    public void aChosenPushTimeIsSavedAndShownOnTheMineTab() throws Exception {
        SettingPushActivity push = openFromMine(R.id.remind, SettingPushActivity.class);
        push.findViewById(R.id.kvio_push_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelview)).setSelection(21 * 4 + 1);
        // The selection is settled before confirming, so the confirm button reads the new wheel
        // position.
        AppHost.settle();
        picker.findViewById(R.id.tv_confirm).performClick();
        AppHost.settle();
        // The wheel index 21 * 4 + 1 = 85 gives 21:15, which fits four quarter-hour entries per
        // hour: hour 85 / 4 = 21, and step 85 % 4 = 1, which is 15 minutes.
        assertEquals("21:15", member.pushTime);
        assertTrue(texts(push), texts(push).contains("21:15"));

        WXGuideActivity guide = tapAndOpen(push, R.id.kio_wx, WXGuideActivity.class);
        assertTrue(!guide.isFinishing());

        push.finish();
        // The settings screen is finished first, so the pause and resume of the main activity is
        // the only step that can bring the new time onto the mine tab.
        mainController.pause().resume();
        AppHost.settle();
        assertTrue(texts(mainController.get()).contains("21:15"));
    }
}
