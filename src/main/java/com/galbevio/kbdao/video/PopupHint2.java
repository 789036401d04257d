/*
 * Shows a popup at the anchor's right edge with a RatingBar, and reports the star count through
 * the abstract submitRating when the popup is dismissed. show places the popup so its right edge
 * lines up with the anchor's right edge, dUnit dp above the anchor's bottom, then slides the
 * content in from the right over 500 ms. It slides back out and dismisses either 5 s after the
 * slide-in ends or 1 s after a rating change. The dismiss listener reads the star count at that
 * moment, so submitRating runs on every dismissal, even when the user never touched the stars.
 */
package com.galbevio.kbdao.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;

public abstract class PopupHint2 extends PopupWindow {
    private View mContentView;
    private TextView mTvHint;
    private Context context;
    private View view;
    private RatingBar mStar;

    public PopupHint2(Context context, View view) {
        super(context, null, R.style.Theme_CustomDialog);
        this.context = context;
        this.view = view;
        mContentView = LayoutInflater.from(context).inflate(R.layout.popup_hint2, null);
        setContentView(mContentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);

        initView(mContentView);

        // Each rating change schedules the slide-out 1 s later, so the chosen stars stay visible
        // briefly. The Handler binds to the calling thread's Looper.
        mStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideAnimator();
                    }
                }, 1000);
            }

            @Override
            public void showComment() {

            }
        });
        // All dismissals go through here, including the one from hideAnimator, so the rating is
        // submitted exactly when the window closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                submitRating(mStar.getStarCount());
            }
        });
    }

    private void initView(View mContentView) {
        mTvHint = (TextView) mContentView.findViewById(R.id.tv_hint);
        mStar = (RatingBar) mContentView.findViewById(R.id.star);
        // Starts the bar through setStar(5), which sets what getStarCount reports if the user
        // changes nothing.
        mStar.setStar(5);
    }

    /**
     * Receives the star count read at dismissal.
     */
    public abstract void submitRating(float mark);

    public void show(int dUnit) {
        mContentView.setVisibility(View.GONE);

        mContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // x = anchorWidth - contentWidth right-aligns the popup. For example, 1080 - 400 = 680 px.
        // The measure call just above supplies the content width.
        showAsDropDown(view, view.getWidth()-mContentView.getMeasuredWidth(), -UIUtils.dip2px(context, dUnit));
        showAnimator();
    }
    public void show() {
        // Uses the default upward offset of 135 dp.
        show(135);
    }

    private void showAnimator() {
        mContentView.setVisibility(View.VISIBLE);
        mContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts shifted right by its own width, off the anchor's right edge, and slides to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentView,"translationX",mContentView.getMeasuredWidth(),0);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 5 s auto-hide counts from the end of the slide-in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideAnimator();
                    }
                }, 5000);
            }
        });
        animator.start();
    }

    private void hideAnimator() {
        mContentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentView,"translationX",0,mContentView.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        animator.start();
    }
}
