/*
 * Robolectric test of StudyFloatUtilReceiver. It sends two broadcasts to the receiver, one
 * carrying a StudyFloatUtilData entry and one with no entry. It then reads the manager's private
 * list by reflection and checks that exactly one entry was added, within the list's MAX_SIZE cap,
 * and that the last entry ends with the sent text.
 */
package com.galbevio.kbdao.lib.util.floatutil;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lib.util.floatutil.StudyFloatUtilData;
import com.lib.util.floatutil.StudyFloatUtilHelper;
import com.lib.util.floatutil.StudyFloatUtilManager;
import com.lib.util.floatutil.StudyFloatUtilReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyFloatUtilReceiverTest {

    /** The receiver the manifest declares hands each entry to the manager; a broadcast without one adds nothing. */
    @Test
    public void aBroadcastEntryReachesTheManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<StudyFloatUtilData> entries = kept();
        // The manager is a shared instance whose list may already hold entries from earlier tests,
        // so the size is counted first.
        int before = entries.size();

        app.sendBroadcast(new Intent().setClass(app, StudyFloatUtilReceiver.class)
                .putExtra(StudyFloatUtilHelper.EXTRA_FLOAT_UTIL_DATA, new StudyFloatUtilData("学习时长 25 分钟")));
        app.sendBroadcast(new Intent().setClass(app, StudyFloatUtilReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        // The expected size is capped: with 3 entries before and a cap above 4 it becomes 4, while
        // a list already at MAX_SIZE stays at MAX_SIZE.
        assertEquals(Math.min(before + 1, StudyFloatUtilManager.MAX_SIZE), entries.size());
        // Only the end is compared, because toString puts a bracketed prefix before the text.
        assertTrue(entries.get(entries.size() - 1).toString().endsWith("]学习时长 25 分钟"));
    }

    /** The manager's own list: nothing in the app reads it back. */
    @SuppressWarnings("unchecked")
    private static List<StudyFloatUtilData> kept() throws Exception {
        // The field is looked up by the name "mDataList", so renaming it in the manager breaks
        // this test.
        Field list = StudyFloatUtilManager.class.getDeclaredField("mDataList");
        list.setAccessible(true);
        return (List<StudyFloatUtilData>) list.get(StudyFloatUtilManager.getInstance());
    }
}
