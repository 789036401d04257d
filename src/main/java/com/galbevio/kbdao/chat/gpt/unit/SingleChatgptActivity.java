/*
 * Screen that hosts the single chat fragment in its fl_chat container, paints the status bar white
 * with dark icons, and opens the opinion screen when tv_jb is tapped.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.BaseActivity;

public class SingleChatgptActivity extends BaseActivity {
    private TextView mTvJb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatgpt);
        initView();
        // On recreation the fragment manager restores the fragment under the tag gpt, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            SingleChatgptFragment gptFragment = SingleChatgptFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_chat, gptFragment, "gpt")
                    .commit();
        }
        mTvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToOpinionActivity(getActivity());
            }
        });
    }

    private void initView() {
        ImageView mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvJb = (TextView) findViewById(R.id.tv_jb);
        // Back handling for the back icon goes through BaseActivity's registerClickFinish.
        registerClickFinish(mIvBack);

        Window window = getWindow();
        // The system-bar-background flag is needed for setStatusBarColor to take effect; the
        // light-status-bar flag then draws dark icons on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
