/*
 * Four-dot loading indicator whose highlighted dot moves every 300 ms; the current dot is drawn
 * larger and darker than the rest. A CountDownTimer drives the animation. setVisibility starts it
 * on VISIBLE and cancels it on GONE, detaching from the window cancels it, and reattaching while
 * visible starts it again. showView and hideView simply route through setVisibility.
 */
package com.galbevio.kbdao.chat.gpt.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatItemLoading extends LinearLayoutCompat {
    private View mView;
    private ImageView mIv1, mIv2, mIv3, mIv4;
    private List<ImageView> imageViewList;
    /**
     * Index, from 0 to 3, of the highlighted dot. The first tick moves it to 1, so the second dot
     * lights first.
     */
    private int currentIndex = 0;

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE falls into neither branch, so a running timer keeps ticking while the view is
        // hidden that way.
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else if (visibility == View.VISIBLE) {

            // The null check keeps repeated VISIBLE calls from stacking timers.
            if (countDownTimer == null) {
                // Effectively endless; only GONE or leaving the window stops it.
                countDownTimer = new CountDownTimer(Integer.MAX_VALUE * 1000L, 300) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        currentIndex++;
                        // Wraps around the four dots: 3 advances to 4, which becomes 0.
                        if (currentIndex > 3) {
                            currentIndex = currentIndex - 4;
                        }

                        for (int i = 0; i < imageViewList.size(); i++) {

                            ImageView imageView = imageViewList.get(i);
                            if (i == currentIndex) {
                                // The cast assumes each dot's layout params are
                                // LinearLayoutCompat.LayoutParams. Sizes are converted from dp: 15
                                // for the current dot and 10 for the others.
                                LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                                layoutParams.width = UIUtils.dip2px(getContext(), 15);
                                layoutParams.height = UIUtils.dip2px(getContext(), 15);
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageResource(R.drawable.bg_circle_dark2);
                            } else {
                                LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                                layoutParams.width = UIUtils.dip2px(getContext(), 10);
                                layoutParams.height = UIUtils.dip2px(getContext(), 10);
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageResource(R.drawable.bg_circle_dark3);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
            }
        }
    }

    private CountDownTimer countDownTimer;

    public ChatItemLoading(@NonNull Context context) {
        this(context, null);
    }

    public ChatItemLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void showView() {
        setVisibility(View.VISIBLE);
    }

    public void hideView() {
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer was cancelled on detach, so a view still marked visible restarts it here when
        // reattached, such as when a recycled row comes back on screen.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before leaving the window stops ticks from resizing dots that are no longer
        // shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public ChatItemLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout's dots under this view.
        mView = View.inflate(context, R.layout.viewgroup_chatitem_loading, this);
        initView();
    }

    private void initView() {
        mIv1 = (ImageView) findViewById(R.id.iv_1);
        mIv2 = (ImageView) findViewById(R.id.iv_2);
        mIv3 = (ImageView) findViewById(R.id.iv_3);
        mIv4 = (ImageView) findViewById(R.id.iv_4);

        // The list order sets the cycling order: iv_1 through iv_4 map to indexes 0 to 3.
        imageViewList = new ArrayList<>();
        imageViewList.add(mIv1);
        imageViewList.add(mIv2);
        imageViewList.add(mIv3);
        imageViewList.add(mIv4);
    }
}
