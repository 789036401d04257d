package com.galbevio.kbdao.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.ActivityWebViewBinding;
import com.galbevio.kbdao.vm.BaseActivity;

/**
 * Shows an HTML text handed over by the caller (agreements from the app config): the title under
 * "5" and the text under "6". Callers may start it for a result; it sets none.
 */
public class WebViewActivity2 extends BaseActivity {

    private ActivityWebViewBinding mRootViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootViewBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(mRootViewBinding.getRoot());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mRootViewBinding.tvMv.getIvBack());
        mRootViewBinding.tvMv.getTvTitle().setText(getIntent().getStringExtra("5"));
        WebViewFragment fragment = new WebViewFragment();
        // The extras are the fragment's arguments, as in WebViewActivity.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment, "web")
                .commit();
    }
}
