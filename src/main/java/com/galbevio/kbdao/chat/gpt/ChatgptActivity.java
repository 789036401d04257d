/*
 * Hosts the chat screen. onCreate sets chatgpt_activity, then setupToolbar makes the back icon
 * finish the screen through registerClickFinish and sets a white status bar with dark icons. On
 * first creation only, a ChatgptFragment is added into fragment_container under the tag "gpt".
 */
package com.galbevio.kbdao.chat.gpt;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToolbarOne;

public class ChatgptActivity extends BaseActivity {
    public ToolbarOne toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chatgpt_activity);
        setupToolbar();

        ChatgptFragment fragment = ChatgptFragment.newInstance();
        // On recreation the fragment manager restores the existing fragment, so adding only when
        // savedInstanceState is null avoids a duplicate.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "gpt").commit();
    }

    public final void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        registerClickFinish(toolbar.getIvBack());

        Window window = getWindow();

        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.white));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
