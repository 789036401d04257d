/*
 * Draws a horizontal row of star images and shows a fractional rating by filling whole stars and
 * giving the next star a one-third, half or two-thirds image. The constructor reads styled
 * attributes, adds one star per count with a tap handler, then calls setStar with the initial
 * rating. setStar is the one place that updates starStep, repaints every star and notifies the
 * listener. The tap handler reads starStep and stepSize to pick the new rating; when the bar is
 * not clickable it calls showComment instead.
 */
package com.galbevio.kbdao.work.knowledeg.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galbevio.kbdao.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {

    /**
     * Half lets a tap on the star at the rating's edge complete it when it shows the half image;
     * Full makes that tap do nothing.
     */
    public enum StepSize {
        Half(0), Full(1);

        int step;

        StepSize(int s) {
            this.step = s;
        }

        /**
         * Maps 0 to Half and 1 to Full; any other value throws IllegalArgumentException, so a bad
         * attribute value makes the constructor fail.
         */
        public static StepSize fromStep(int step) {
            for (StepSize e : values()) {
                if (e.step == step) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }
    }

    private int starCount;
    private float starImageSize;
    private float starStep;
    private float starPadding;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    /**
     * Partial images: star3_1 for a fraction up to 0.3, starHalf for above 0.3 up to 0.5, star3_2
     * for above 0.5 up to 0.999.
     */
    private Drawable star3_1Drawable;
    private Drawable star3_2Drawable;
    private Drawable starHalfDrawable;
    private StepSize stepSize;
    private boolean mClickable;
    private OnRatingChangeListener onRatingChangeListener;


    /**
     * Drawable setters only store the image; stars keep what they show until the next setStar
     * call.
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public Drawable getStar3_1Drawable() {
        return star3_1Drawable;
    }

    public void setStar3_1Drawable(Drawable star3_1Drawable) {
        this.star3_1Drawable = star3_1Drawable;
    }

    public Drawable getStar2_3Drawable() {
        return star3_2Drawable;
    }

    public void setStar2_3Drawable(Drawable star3_2Drawable) {
        this.star3_2Drawable = star3_2Drawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * Only stores the flag the tap handler checks; when false, taps call showComment and leave the
     * rating alone.
     */
    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Defaults when an attribute is absent: 20 px star size, 10 px right margin, rating 1,
        // step value 1 (Full), 5 stars, clickable true; absent drawables stay null.
        starImageSize = typedArray.getDimension(7, 20);
        starPadding = typedArray.getDimension(8, 10);
        starStep = typedArray.getFloat(9, 1);
        stepSize = StepSize.fromStep(typedArray.getInt(10, 1));
        starCount = typedArray.getInteger(3, 5);
        starEmptyDrawable = typedArray.getDrawable(4);
        starFillDrawable = typedArray.getDrawable(5);
        star3_1Drawable = typedArray.getDrawable(1);
        star3_2Drawable = typedArray.getDrawable(2);
        starHalfDrawable = typedArray.getDrawable(6);
        mClickable = typedArray.getBoolean(0, true);
        typedArray.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickable) {
                        // Finds the last star the rating touches: for 2.5, i is 2 (the half star);
                        // for 3.0, f3 is 0 and i drops to 2, the last full star.
                        int i = (int) starStep;
                        BigDecimal b1 = new BigDecimal(Float.toString(starStep));
                        BigDecimal b2 = new BigDecimal(Integer.toString(i));
                        float f3 = b1.subtract(b2).floatValue();
                        // for a whole rating the last filled star is the one before index i
                        if (f3 == 0) i -= 1;
                        // A tap right of that star rates up to and including it: with rating 2.5,
                        // tapping index 4 gives setStar(5); a tap left of it lowers the rating, so
                        // index 0 gives setStar(1).
                        if (indexOfChild(view) > i) {
                            setStar(indexOfChild(view) + 1);
                        } else if (indexOfChild(view) == i) {
                            // Under Half the edge star is completed only when its image shares the
                            // half drawable's constant state, so 2.5 becomes 3 while a one-third
                            // or full star stays.
                            if (stepSize == StepSize.Full) {
                                return;
                            }
                            if (imageView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState())) {
                                setStar(indexOfChild(view) + 1);
                            }
                        } else {
                            setStar(indexOfChild(view) + 1.0f);
                        }
                    } else {
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.showComment();
                        }
                    }
                }
            });
            addView(imageView);
        }
        // Must run after all stars are added, since setStar reaches them through getChildAt; no
        // listener is set yet, so this call notifies nobody.
        setStar(starStep);


    }

    private ImageView getStarImageView() {
        ImageView iv = new ImageView(getContext());
        // Each star is a square of starImageSize rounded to whole px, e.g. 20.4 becomes 20, with
        // starPadding as its right margin.
        LayoutParams params = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        params.setMargins(0, 0, Math.round(starPadding), 0);
        iv.setLayoutParams(params);
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageDrawable(starEmptyDrawable);
        iv.setMinimumWidth(10);
        iv.setMaxHeight(10);
        return iv;
    }

    /**
     * Notifies the listener before starStep and the images change, so getStarCount still returns
     * the old rating inside the callback.
     */
    public void setStar(float star) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }
        starStep = star;
        int i = (int) star;
        // Taking the fraction through BigDecimal of the printed float keeps it as written, so 2.7
        // yields 0.7.
        BigDecimal b1 = new BigDecimal(Float.toString(star));
        BigDecimal b2 = new BigDecimal(Integer.toString(i));
        float f3 = b1.subtract(b2).floatValue();
        // Trace for 2.5 with 5 stars: stars 0 and 1 filled, 2 to 4 emptied, then star 2 gets the
        // half image; a fraction of 0 or above 0.999 leaves star i empty.
        for (int j = 0; j < i; j++) {
            ImageView imageView = (ImageView) getChildAt(j);
            imageView.setImageDrawable(starFillDrawable);
        }
        for (int j = i; j < starCount; j++) {
            ImageView imageView = (ImageView) getChildAt(j);
            imageView.setImageDrawable(starEmptyDrawable);
        }
        // the fractional part picks a one-third, half or two-thirds star
        if (f3 > 0 && f3 <=0.3f) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(star3_1Drawable);
        } else if (f3 > 0.3f && f3 <= 0.5) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starHalfDrawable);
        } else if (f3 > 0.5 && f3 <= 0.999) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(star3_2Drawable);
        }
    }

    /**
     * Returns the current rating, not the number of stars.
     */
    public float getStarCount() {
        return starStep;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);

        void showComment();
    }

    /**
     * Only read when stars are built in the constructor, so a later call does not resize existing
     * stars.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * Read only when a tap lands on the star at the rating's edge.
     */
    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }
}
