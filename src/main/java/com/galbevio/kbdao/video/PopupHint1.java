/*
 * Shows a non-focusable, wrap-content popup anchored to a given view that carries a short hint or
 * a score message. showLeft1 and showLeft2 hide the content, place the popup a given number of dp
 * above the anchor's bottom, and call showAnimator. showAnimator slides the content in from the
 * left over 500 ms, waits 3 s, then calls hideAnimator, which slides it back out and dismisses the
 * popup. showTopOut and showTopInside skip the animation: they center the popup on the anchor,
 * either above it or overlapping its top, and dismiss it after 3 s. The score variants append the
 * given text, in a fixed color, after a fixed prefix.
 */
package com.galbevio.kbdao.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

public class PopupHint1 extends PopupWindow {
    private View mContentView;
    private TextView mTvHint;
    private Context context;
    /**
     * The anchor that every show method positions against and measures.
     */
    private View view;
    private ImageView mIvIcon;

    public PopupHint1(Context context, View view) {
        super(context, null, R.style.Theme_CustomDialog);
        this.context = context;
        this.view = view;
        mContentView = LayoutInflater.from(context).inflate(R.layout.popup_hint1, null);
        setContentView(mContentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);

        initView(mContentView);
    }
    private void initView(View mContentView) {
        mIvIcon = (ImageView) mContentView.findViewById(R.id.iv_icon);
        mTvHint = (TextView) mContentView.findViewById(R.id.tv_hint);
    }

    /**
     * Uses the default upward offset of 115 dp.
     */
    public void showLeft1(String hint) {
        showLeft1(hint, 115);
    }
    public void showLeft1(String hint, int dUnit) {
        // The content stays hidden while the popup is placed; showAnimator makes it visible just
        // before the slide starts from off-left.
        mContentView.setVisibility(View.GONE);
        mIvIcon.setVisibility(View.GONE);

        mTvHint.setText(hint);
        // Drop-down placement starts at the anchor's bottom-left corner, so a negative y raises
        // the popup. For example, dUnit 115 lifts it by 115 dp converted to pixels.
        showAsDropDown(view, 0, -UIUtils.dip2px(context, dUnit));
        showAnimator();
    }

    public void showTopOut(String s) {
        // The background is set on the content view and stays on this instance for any later call.
        mContentView.setBackgroundResource(R.drawable.bg_1234_limit_high_4);
        mIvIcon.setVisibility(View.VISIBLE);
        // setText replaces any earlier text, then append adds the colored score. For example, s
        // "+2.0分" follows the prefix, with its whole length spanned in the opaque color
        // 0xFFF7B500.
        mTvHint.setText("恭喜你，视频学习得分");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFF7B500);
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(colorSpan,0,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHint.append(spannableString);
        // measure(0,0) passes MeasureSpec.UNSPECIFIED for both axes, so the content reports its
        // natural size before it is shown. The centering below needs that size.
        mContentView.measure(0,0);

        // x = anchorWidth/2 - contentWidth/2, so anchor 1000 px and content 400 px give 300. y
        // moves up by the anchor's height, then 30 dp, then the popup's height, which leaves the
        // popup's bottom 30 dp above the anchor's top.
        showAsDropDown(view, view.getWidth()/2 - mContentView.getMeasuredWidth()/2, -view.getHeight() - UIUtils.dip2px(view.getContext(),30) - mContentView.getMeasuredHeight());
        // new Handler() binds to the calling thread's Looper, so these methods must be called from
        // a looper thread such as the UI thread. The dismiss fires after 3 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    public void showTopInside(String s) {
        mContentView.setBackgroundResource(R.drawable.bg_1234_limit_high_4);
        mIvIcon.setVisibility(View.VISIBLE);
        mTvHint.setText("恭喜你，视频学习得分");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFF7B500);
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(colorSpan,0,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHint.append(spannableString);
        mContentView.measure(0,0);

        // y = -anchorHeight + 40 dp puts the popup's top 40 dp below the anchor's top edge, inside
        // the anchor.
        showAsDropDown(view, view.getWidth()/2 - mContentView.getMeasuredWidth()/2, - view.getHeight() + UIUtils.dip2px(view.getContext(),40));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    /**
     * Works like showLeft1, but shows the icon and the colored score text instead of a plain hint.
     */
    public void showLeft2(String s, int dUnit) {
        mContentView.setVisibility(View.GONE);
        mIvIcon.setVisibility(View.VISIBLE);
        mTvHint.setText("恭喜你，视频学习得分");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFF7B500);
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(colorSpan,0,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHint.append(spannableString);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        showAsDropDown(view, 0, -UIUtils.dip2px(context, dUnit));
        showAnimator();
    }
    private void showAnimator() {
        mContentView.setVisibility(View.VISIBLE);
        mContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts shifted left by the content's own width and ends at 0. For example, a 300 px wide
        // view slides from -300 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentView,"translationX",-mContentView.getMeasuredWidth(),0);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 3 s countdown starts only when the slide-in ends, so the hint stays fully
                // visible for 3 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideAnimator();
                    }
                }, 3000);
            }
        });
        animator.start();
    }

    private void hideAnimator() {
        mContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The reverse of showAnimator: it slides from 0 to minus its width.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentView,"translationX",0,-mContentView.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Dismissing only after the slide-out finishes keeps the window until the content
                // is off-screen.
                dismiss();
            }
        });
        animator.start();
    }



    /**
     * Uses the default upward offset of 115 dp.
     */
    public void showLeft2(String s) {
        showLeft2(s, 115);
    }
}
