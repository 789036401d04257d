/*
 * Shows the contact-service screen from its layout, paints the status bar white with dark icons,
 * and passes the back arrow to registerClickFinish from BaseActivity.
 */
package com.galbevio.kbdao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseActivity;

public class ContactServiceActivity extends BaseActivity {

    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        // initView must run first, because it fills mIvBack, which would still be null when
        // registerClickFinish receives it below.
        initView();
        //设置状态栏。可白色背景黑色文字
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // The light-status-bar flag switches the status bar icons to dark, so they stay visible on
        // the white colour set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
    }
}
