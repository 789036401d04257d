/*
 * Adds a shared top bar to BaseActivity. After each setContentView it finds the back button,
 * title, right-side container and bar layout by id, and shows the back button wired to
 * clickBackButton. Each fragment hosted directly by this activity that implements
 * ReceiveToolbarInterface receives these views whenever it resumes. Layouts used with it must
 * contain iv_back and tv_title.
 */
package com.galbevio.kbdao.vm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galbevio.kbdao.R;

/**
 * 适合正常开发流程
 */
public class BaseOneActivity extends BaseActivity {
    protected TextView mTvTitle;
    protected ImageView mIvBack;
    protected LinearLayout mLlRight;

    protected RelativeLayout mRlTopTool;


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initToolBar();
        setVisibleBack(true);
    }

    protected void initToolBar() {
        // findViewById returns null for a missing id, and setVisibleBack uses the back view right
        // away, so a layout without iv_back fails there.
        mIvBack = (ImageView) findViewById(R.id.iv_back);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mLlRight = (LinearLayout)findViewById(R.id.ll_right);

        mRlTopTool = (RelativeLayout)findViewById(R.id.rl_top_tool);


        // 自身栈内 FragmentManager 交互 ToolBar 方法, Fragment 生命周期之后
        getSupportFragmentManager()
                .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                        super.onFragmentResumed(fm, f);
                        // Runs on every resume, so a fragment brought back gets the bar views
                        // again and can reset title and buttons; the false passed at registration
                        // leaves out nested child fragments.
                        if (f instanceof ReceiveToolbarInterface) {
                            ReceiveToolbarInterface rti = (ReceiveToolbarInterface) f;
                            rti.receiveBackView(mIvBack);
                            rti.receiveTitleView(mTvTitle);
                            rti.receiveRightView(mLlRight);
                        }
                    }
                }, false);
    }


    /**
     * 设置回退按钮可见或不可见状态。默认可见。
     * 当回退按钮可见时将包含点击事件finish()当前Activity;
     * 当回退按钮不可见时将取消点击触发事件
     *
     * @param isVisible 是否可见状态
     */
    public void setVisibleBack(boolean isVisible) {

        // When hidden, the click listener is removed as well, so the view ignores clicks.
        if (isVisible) {
            mIvBack.setVisibility(View.VISIBLE);
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickBackButton();
                }
            });
        } else {
            mIvBack.setVisibility(View.GONE);
            mIvBack.setOnClickListener(null);
        }
    }


    /**
     * 当点击回退按钮时触发。默认包含Activity的finish()
     */
    protected void clickBackButton() {
        // Override to change what the back button does; the default only finishes.
        finish();

    }

    @Override
    public void setTitle(CharSequence charSequence){
        super.setTitle(charSequence);
        // Call only after setContentView, which is what sets mTvTitle.
        mTvTitle.setText(charSequence);
    }
}
