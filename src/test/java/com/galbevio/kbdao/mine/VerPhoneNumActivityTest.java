/*
 * Launches the phone-change screen with KEY_TARGET 1 and confirms the current number with the SMS
 * code the server store holds for it. It then enters a new number, confirms that one the same way,
 * and checks that the screen finishes and that the member is stored under the new number.
 * `lastPage` picks the view of the most recently added fragment, and `confirmWithCode` requests a
 * code, types it and waits out the success hint.
 */
package com.galbevio.kbdao.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galbevio.kbdao.R;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerPhoneNumActivityTest extends MineScreens {

    @Test
    public void theOldPhoneIsVerifiedThenANewOneBound() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerPhoneNumActivity.class)
                .putExtra(VerPhoneNumActivity.KEY_TARGET, 1);
        VerPhoneNumActivity screen = (VerPhoneNumActivity) AppHost.launch(intent);
        // The check expects the title, the +86 prefix and the current number as neighbouring texts
        // on the first page.
        assertTrue(texts(screen), texts(screen).contains("验证原手机号|+86|13800138000"));

        confirmWithCode(lastPage(screen), "13800138000");
        assertTrue(texts(screen), texts(screen).contains("验证新手机号并绑定"));

        // After the first confirmation a second page is added on top, so the last fragment is now
        // the bind page.
        View bindNew = lastPage(screen);
        ((EditText) bindNew.findViewById(R.id.et_phone)).setText("13900139000");
        confirmWithCode(bindNew, "13900139000");
        assertTrue(screen.isFinishing());
        assertEquals("13900139000", member.mobile);
        // The store's phone index must map the new number to the very same member object.
        assertEquals(member, server.store.membersByPhone.get("13900139000"));
    }

    /** The view of the fragment added last (mode 1 stays under the mode-2 page). */
    private static View lastPage(VerPhoneNumActivity screen) {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // With an empty fragment list this would ask for index -1 and throw.
        return pages.get(pages.size() - 1).getView();
    }

    /** Asks for the code sent to this phone, enters it and confirms. */
    private void confirmWithCode(View page, String phone) throws Exception {
        page.findViewById(R.id.tv_get_code_wait).performClick();
        // The settle lets the code request reach the server, so the store holds a code for this
        // phone before it is read.
        AppHost.settle();
        ((EditText) page.findViewById(R.id.et_code)).setText(server.store.smsCodes.get(phone));
        page.findViewById(R.id.tv_confirm).performClick();
        AppHost.settle();
        // the "验证成功" hint stays a moment before the page moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
