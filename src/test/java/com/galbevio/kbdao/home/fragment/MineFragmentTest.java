/*
 * Robolectric test of the mine tab, run on the screen helpers inherited from MineScreens. It sets
 * the member's push time, opens the tab and checks that the member's name, number and push time
 * appear among the shown texts. It then clicks each entry in turn and checks two things: that the
 * click starts the expected activity, and that the activity, once launched, is not finishing.
 */
package com.galbevio.kbdao.home.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.MineScreens;
import com.galbevio.kbdao.mine.SettingPushActivity;
import com.galbevio.kbdao.mine.SettingsActivity;
import com.galbevio.kbdao.mine.collect.CollectActivity;
import com.galbevio.kbdao.mine.downfiles.DownedFilesActivity;
import com.galbevio.kbdao.mine.note.MyNotesActivity;
import com.galbevio.kbdao.mine.opinion.OpinionActivity;
import com.galbevio.kbdao.mine.wrongtest.WrongTestsActivity;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends MineScreens {

    @Test
    public void showsTheMemberAndEachEntryOpensItsScreen() throws Exception {
        // The push time is set before openMine, so the tab shows it from its first bind and the
        // contains check can find "20:30".
        member.pushTime = "20:30";
        FragmentActivity main = openMine();
        String shown = texts(main);
        assertTrue(shown, shown.contains("学员8000") && shown.contains("岛民号：01000") && shown.contains("20:30"));

        // entries and screens are parallel arrays, so index i pairs a view id with the activity
        // its click must start; a new entry needs both arrays extended at the same position.
        int[] entries = {R.id.setting, R.id.remind, R.id.feedback, R.id.download, R.id.note, R.id.collect,
                R.id.wrong_question, R.id.rl_make_money_info};
        Class<?>[] screens = {SettingsActivity.class, SettingPushActivity.class, OpinionActivity.class,
                DownedFilesActivity.class, MyNotesActivity.class, CollectActivity.class, WrongTestsActivity.class,
                MakeMoneyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // nextStarted returns the intent the click asked to start, but it does not create the
            // screen; that happens only in the launch call below.
            Intent next = AppHost.nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Activity screen = AppHost.launch(next);
            // A screen that finishes itself while it is being created fails here, and the failure
            // message names its class.
            assertTrue(screens[i].getSimpleName(), !screen.isFinishing());
        }
    }
}
