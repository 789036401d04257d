/*
 * Shows a web page inside a WebViewFragment below a toolbar. All intent extras are forwarded
 * unchanged as the fragment's arguments, and the toolbar title comes from the string extra under
 * "5".
 */
package com.galbevio.kbdao.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToolbarOne;

public class WebViewActivity extends BaseActivity {

    private ToolbarOne tvMv;
    private FrameLayout flContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        WebViewFragment fragment = new WebViewFragment();
        // The whole extras bundle, which may be null, becomes the fragment's arguments, so the
        // caller's keys must be ones WebViewFragment reads.
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        // replace rather than add: after recreation, any fragment restored in fl_content is
        // swapped for this new one instead of being stacked under it.
        transaction.replace(R.id.fl_content,fragment,"web");
        transaction.commit();
    }

    private void initView() {
        tvMv = findViewById(R.id.tv_mv);
        flContent = findViewById(R.id.fl_content);
        registerClickFinish(tvMv.getIvBack());
        // With no "5" extra, getStringExtra returns null and the title is left empty.
        tvMv.getTvTitle().setText(getIntent().getStringExtra("5"));
    }


}
