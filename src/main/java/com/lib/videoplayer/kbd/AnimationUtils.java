/*
 * Animates a view's height open or shut, and fades a view in or out. expand and collapse measure
 * the view at its parent's width to learn its full natural height, then run a 300 ms Animation
 * that rewrites the layout height on every frame and requests a new layout. showAndHiddenAnimation
 * runs an AlphaAnimation and, for the hidden state, sets the view to GONE when it ends. The view
 * must already have a View parent whose width has been laid out.
 */
package com.lib.videoplayer.kbd;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class AnimationUtils {
    /**
     * 执行一个由隐藏到显示的动画;
     * @param view
     */
    public static void expand(final View view) {

        // Measuring with an unspecified height gives the full content height even while the view
        // is GONE or has zero height; the parent must be a View or the cast throws.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int viewHeight = view.getMeasuredHeight();
        // Height is set to zero before the view becomes VISIBLE, so it does not show at full size
        // for a frame before growing.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation an = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT instead of the measured
                // pixels, so later content changes still resize the view. Example: viewHeight 400
                // at interpolatedTime 0.5 gives a height of 200.
                if (interpolatedTime == 1) {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = (int) (viewHeight * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        an.setDuration(300);
        an.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(an);
    }

    /**
     * 执行一个由显示到隐藏的动画
     * @param view
     */
    public static void collapse(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int viewHeight = view.getMeasuredHeight();
        Animation an = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE, and the layout height keeps its last
                // small value; expand resets it to zero anyway. Example: viewHeight 400 at
                // interpolatedTime 0.25 gives 400 - 100 = 300.
                if(interpolatedTime == 1){
                    view.setVisibility(View.GONE);
                }else{
                    view.getLayoutParams().height = viewHeight - (int)(viewHeight * interpolatedTime);
                    view.requestLayout();
                }
            }
        };
        an.setDuration(300);
        an.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(an);
    }

    public static void showAndHiddenAnimation(final View view, final AnimationState state, long duration){
        float fromDegree = 1.0F;
        float toDegree = 0.0F;
        // SHOW makes the view visible first and fades from 0 to 1, HIDDEN fades from 1 to 0, and a
        // null state gives 0 to 0.
        if(state == AnimationState.STATE_SHOW){//显示状态
            view.setVisibility(View.VISIBLE);
            fromDegree = 0.0F;
            toDegree = 1.0F;
        }else if(state == AnimationState.STATE_HIDDEN){//隐藏
        }else{
            fromDegree = 0.0F;
        }
        AlphaAnimation aa2 = new AlphaAnimation(fromDegree, toDegree);
        aa2.setDuration(duration);
        aa2.setFillAfter(true);
        aa2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the alpha kept by setFillAfter, so a hidden view is
                // made GONE rather than left fully opaque.
                view.clearAnimation();
                if(state == AnimationState.STATE_HIDDEN){
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(aa2);
        aa2.start();
    }

    public enum AnimationState{
        STATE_SHOW,//隐藏到显示的动画
        STATE_HIDDEN//显示到隐藏的动画
    }
}
