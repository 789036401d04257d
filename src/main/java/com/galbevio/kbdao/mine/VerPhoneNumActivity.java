/*
 * Hosts the phone-verification fragment in a white-status-bar screen, choosing the fragment's flow
 * from the integer extra under KEY_TARGET (0 when the extra is absent).
 */
package com.galbevio.kbdao.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseOneActivity;

public class VerPhoneNumActivity extends BaseOneActivity {

    public static final String KEY_TARGET = "state";


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_phonenum);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate in fl_content.
        if (savedInstanceState == null) {
            // The openid argument is always empty here, so this screen never runs the openid-based
            // login flow.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, VerPhoneNumFg.newInstance(getIntent().getIntExtra(KEY_TARGET,0),""), VerPhoneNumFg.FRAGMENT_TAG).commit();
        }
    }

    @Override
    protected void clickBackButton() {
        onBackPressed();
    }

}
