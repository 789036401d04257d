/*
 * Checks that MainDialogManager shows one dialog at a time: a dialog allowed while another is up
 * waits, and each close runs the waiting dialog of lowest order, whatever order the dialogs were
 * allowed in.
 */
package com.galbevio.kbdao.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainDialogManagerTest {

    /** One dialog at a time: a dialog allowed while another shows waits; on close the lowest order comes next. */
    @Test
    public void dialogsWaitForTheShownOneThenGoByOrder() {
        MainDialogManager manager = new MainDialogManager();
        List<String> shown = new ArrayList<>();
        manager.allowShowMeng2(() -> shown.add("meng2"));
        manager.allowShowOperateDialog(() -> shown.add("operate"));
        // Allowed after operate yet shown before it once meng2 closes, so order, not arrival,
        // picks the next dialog.
        manager.allowShowUpdateAPKDialog(() -> shown.add("update"));
        assertEquals(Arrays.asList("meng2"), shown);
        manager.closedMeng2();
        assertEquals(Arrays.asList("meng2", "update"), shown);
        manager.closedUpdateAPKDialog();
        manager.closedOperateDialog();
        assertEquals(Arrays.asList("meng2", "update", "operate"), shown);
    }
}
