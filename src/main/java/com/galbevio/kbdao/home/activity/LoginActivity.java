package com.galbevio.kbdao.home.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galbevio.kbdao.LoginSuccessRequest;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.ActivityLoginLayoutBinding;
import com.galbevio.kbdao.mine.VerPhoneNumFg;
import com.galbevio.kbdao.vm.BaseActivity;

/**
 * Hosts VerPhoneNumFg for a login: the extra "state" is its mode (5, binding a phone to the
 * WeChat account of the extra "openId", as in CodeLoginActivity). Once the fragment has logged
 * the user in, the main screen opens.
 */
public class LoginActivity extends BaseActivity implements VerPhoneNumFg.onLoginSuccessListener {

    private ActivityLoginLayoutBinding mRootViewBinding;
    private VerPhoneNumFg mVerPhoneNumFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootViewBinding = ActivityLoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(mRootViewBinding.getRoot());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mVerPhoneNumFg = (VerPhoneNumFg) getSupportFragmentManager().findFragmentByTag(VerPhoneNumFg.FRAGMENT_TAG);
        if (mVerPhoneNumFg == null) {
            mVerPhoneNumFg = VerPhoneNumFg.newInstance(getIntent().getIntExtra("state", 5),
                    getIntent().getStringExtra("openId"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, mVerPhoneNumFg, VerPhoneNumFg.FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment drives this screen's title bar, as BaseOneActivity does for its pages.
        mVerPhoneNumFg.receiveBackView(mRootViewBinding.ivBack);
        mVerPhoneNumFg.receiveTitleView(mRootViewBinding.tvTitle);
    }

    @Override
    public void loginSuccessListener(String phone, String memberId) {
        new LoginSuccessRequest(getContext(), Integer.parseInt(memberId)).start();
        LoginSuccessKt.jump(getContext());
    }
}
