/*
 * Shows a floating AI prompt made of an icon and a text bubble, visible only while the app's AI
 * setting is on. Construction inflates the layout, hides the text and schedules a one-time
 * sequence: after 5 seconds the text slides in from the right, stays 2 seconds, slides back out,
 * and is then removed while the icon is re-laid out without its offset. Every visibility request
 * passes through an override that forces GONE when AI is disabled. Click listeners are attached to
 * the icon only.
 */
package com.galbevio.kbdao.chat.gpt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;

import app.shared.core.AppManager;

public class AIWindowView extends RelativeLayout {

    public TextView textView;
    public ImageView iconView;
    /**
     * Still true when the constructor first calls init, so the slide-in is scheduled on that call
     * and is not scheduled by any later call to init.
     */
    public boolean firstShow = true;

    public AIWindowView(@NonNull Context context) {
        this(context, null);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.fix_ai_window, this);
        findViews();

        textView.setTextColor(getContext().getColor(R.color.AIWindowView_text_color));

        // INVISIBLE keeps the text's space in the layout while it waits for the delayed slide-in.
        textView.setVisibility(INVISIBLE);
        if (firstShow) {
            scheduleSlideIn();
            firstShow = false;
        }
        // Goes through the overridden setVisibility, so the whole window ends up GONE when AI is
        // disabled.
        setVisibility(View.VISIBLE);
    }

    public final void findViews() {
        textView = findViewById(R.id.AI_window_text);
        iconView = findViewById(R.id.AI_window_icon);
    }

    /**
     * Only the icon receives clicks; taps on the text bubble or the surrounding layout do not
     * reach the listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        iconView.setOnClickListener(l);
    }

    public final void scheduleSlideIn() {
        // A Handler built without a Looper binds to the constructing thread's looper, so both
        // delayed steps run on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(VISIBLE);
                textView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The text starts shifted right by its own width and moves back to rest. A 200 px
                // wide text animates translationX from 200 to 0 over 500 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", textView.getMeasuredWidth(), 0f);
                animator.setDuration(500);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Holds the text on screen for 2 seconds after it finishes sliding in,
                        // then starts the slide-out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slideOutView();
                            }
                        }, 2000);
                    }
                });
                animator.start();
            }
        }, 5000);
    }

    public final void slideOutView() {
        textView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Mirrors the slide-in, moving the text from rest to one text-width to the right.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", 0.0f, textView.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the text is off to the side, it is removed from the layout and the icon
                // loses its END_OF rule and left margin. Reapplying the params makes the layout
                // reposition the icon.
                textView.setVisibility(GONE);
                LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.END_OF);
                layoutParams.leftMargin = 0;
                iconView.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    public AIWindowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    @Override
    public void setVisibility(int visibility) {
        // The setting is read on every call, so a change takes effect on the next visibility
        // request.
        if (isAiWindowEnabled()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }

    public static boolean isAiWindowEnabled() {
        return AppManager.getInstance().getSettings().isAiEnabled();
    }
}
