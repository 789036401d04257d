/*
 * Each draw rebuilds one path from the view's current size, either an oval or a rounded rectangle
 * with per-corner radii, clips the image to it, and then strokes the border on top without the
 * clip. The radii, the oval flag and the border are read once from attributes in the constructor
 * and have no setters, so they stay fixed for the view's life.
 */
package com.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galbevio.kbdao.R;

/**
 * ImageView with its own radius per corner (sriv_*_corner_radius), or drawn as an oval
 * (sriv_oval), with an optional border (sriv_border_width, sriv_border_color). The image is
 * clipped to that shape; the border is drawn inside the view's edge.
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    /**
     * Eight values, an x then a y radius per corner, in the order Path.addRoundRect expects.
     */
    private final float[] mRadii = new float[8];
    private boolean mIsOval;
    private float mBorderWidth;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Radii and border width are read as whole pixels; an unset attribute gives 0, meaning a
        // square corner or no border.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView, defStyle, 0);
        float leftTop = a.getDimensionPixelSize(R.styleable.SelectableRoundedImageView_sriv_left_top_corner_radius, 0);
        float rightTop = a.getDimensionPixelSize(R.styleable.SelectableRoundedImageView_sriv_right_top_corner_radius, 0);
        float rightBottom = a.getDimensionPixelSize(R.styleable.SelectableRoundedImageView_sriv_right_bottom_corner_radius, 0);
        float leftBottom = a.getDimensionPixelSize(R.styleable.SelectableRoundedImageView_sriv_left_bottom_corner_radius, 0);
        // Path radii go clockwise from the top left, x and y for each corner.
        mRadii[0] = mRadii[1] = leftTop;
        mRadii[2] = mRadii[3] = rightTop;
        mRadii[4] = mRadii[5] = rightBottom;
        mRadii[6] = mRadii[7] = leftBottom;
        mBorderWidth = a.getDimensionPixelSize(R.styleable.SelectableRoundedImageView_sriv_border_width, 0);
        int borderColor = a.getColor(R.styleable.SelectableRoundedImageView_sriv_border_color, Color.BLACK);
        mIsOval = a.getBoolean(R.styleable.SelectableRoundedImageView_sriv_oval, false);
        // Recycled only once every attribute has been read, since a recycled TypedArray must not
        // be used again.
        a.recycle();

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect and path are reused fields set again on each draw, so onDraw allocates nothing.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        if (mIsOval) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        // save and restoreToCount limit the clip to the image, so the border drawn below is not
        // clipped away.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view: a 4px border is drawn on a rect inset by 2px.
            float half = mBorderWidth / 2;
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            if (mIsOval) {
                canvas.drawOval(mRect, mBorderPaint);
            } else {
                // The path still holds the full-size shape used for the clip, so it is rebuilt on
                // the inset rect with the same radii.
                mPath.reset();
                mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
                canvas.drawPath(mPath, mBorderPaint);
            }
        }
    }
}
