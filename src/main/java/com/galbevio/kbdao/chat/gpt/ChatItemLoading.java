/*
 * Animated loading indicator with four dots that light up one after another while the view is
 * visible. setVisibility drives a repeating CountDownTimer: VISIBLE starts it if none is running,
 * GONE cancels it, and each 300 ms tick enlarges and recolours the next dot. Detaching from the
 * window also cancels the timer and marks it for restart, so reattaching restarts it if the view
 * is still visible.
 */
package com.galbevio.kbdao.chat.gpt;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galbevio.kbdao.R;

import app.shared.core.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatItemLoading extends LinearLayoutCompat {

    public ChatItemLoading(@NonNull Context context) {
        this(context, null);
    }


    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ai_chat_item_loading, this);
        findViews();
    }

    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot4;

    /**
     * Holds the dots in a fixed order so each tick can match a list index against frameIndex.
     */
    public List<ImageView> dots;

    public final void findViews() {
        dot1 = findViewById(R.id.dot1);
        dot2 = findViewById(R.id.dot2);
        dot3 = findViewById(R.id.dot3);
        dot4 = findViewById(R.id.dot4);

        dots = new ArrayList<>();
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE neither starts nor stops the timer; only VISIBLE and GONE change it. The null
        // check keeps a repeated VISIBLE from creating a second timer.
        if (visibility == GONE && timer != null) {
            timer.cancel();
            timer = null;
        } else if (visibility == VISIBLE
                && timer == null) {
            // Long multiplication keeps Integer.MAX_VALUE seconds from overflowing int. That gives
            // a countdown long enough to act as an endless 300 ms ticker.
            timer = new CountDownTimer(Integer.MAX_VALUE * 1000L, 300) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 循环切换高亮的圆点

                    frameIndex++;
                    // Wraps the index within 0..3: from 3 the increment gives 4, and minus 4 gives
                    // 0. Starting at 0, the first tick highlights the second dot.
                    if (frameIndex > 3) {
                        frameIndex -= 4;
                    }

                    for (int i = 0; i < dots.size(); i++) {
                        ImageView dot = dots.get(i);
                        // The current dot is drawn at 15 dp with the solid purple shape; the
                        // others shrink to 10 dp with the translucent shape.
                        if (i == frameIndex) {
                            LayoutParams lp = (LayoutParams) dot.getLayoutParams();
                            lp.width = DensityUtils.dpToPx(getContext(), 15);
                            lp.height = DensityUtils.dpToPx(getContext(), 15);
                            dot.setLayoutParams(lp);

                            dot.setImageResource(R.drawable.shape_loading_ellipse_purple);
                        } else {
                            LayoutParams lp = (LayoutParams) dot.getLayoutParams();
                            lp.width = DensityUtils.dpToPx(getContext(), 10);
                            lp.height = DensityUtils.dpToPx(getContext(), 10);
                            dot.setLayoutParams(lp);

                            dot.setImageResource(R.drawable.shape_loading_ellipse_purple_alpha);
                        }
                    }
                }

                @Override
                public void onFinish() {

                }


            };

            timer.start();
        }
    }

    public CountDownTimer timer;
    /**
     * Not reset when the timer restarts, so the highlight resumes from the dot where it stopped.
     */
    public int frameIndex = 0;
    private boolean restartOnAttach = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // restartOnAttach is set only when a detach interrupted a running timer.
        if (restartOnAttach) {
            restartOnAttach = false;
            if (getVisibility() == VISIBLE) {
                // The timer is null at this point, so this call creates and starts a fresh one.
                setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restartOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    public ChatItemLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatItemLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


}
