package com.galbevio.kbdao.mine;

import android.app.Dialog;
import android.widget.CheckBox;

import com.galbevio.kbdao.R;

import kbdao.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends MineScreens {

    @Test
    public void showsTheAccountOpensAgreementsAndDeletesTheAccount() throws Exception {
        member.wechatOpenId = "wx-open-1";
        SettingsActivity settings = openFromMine(R.id.setting, SettingsActivity.class);
        String shown = texts(settings);
        assertTrue(shown, shown.contains("138****8000") && shown.contains("学员8000") && !shown.contains("去绑定") && shown.contains("1.1.0（新版本，点击更新）"));

        WebViewActivity2 agreement = tapAndOpen(settings, R.id.agreement, WebViewActivity2.class);
        assertTrue(texts(agreement).contains("用户协议"));

        DeleteAccountActivity delete = tapAndOpen(settings, R.id.close_account, DeleteAccountActivity.class);
        ((CheckBox) delete.findViewById(R.id.rb_agree)).setChecked(true);
        delete.findViewById(R.id.tv_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_left).performClick();
        AppHost.settle();
        assertFalse(server.store.membersByPhone.containsKey("13800138000"));
    }
}
