/*
 * The angle comes from the uptime clock, not from an animator: each onDraw works out where the arc
 * starts and, while the view is visible, asks for the next frame, so the spin runs on redraws
 * alone. onMeasure asks for circular_progress_size plus padding, and onDraw centres the ring in
 * whatever space the view is given.
 */
package com.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbevio.kbdao.R;

/**
 * 圆形加载进度
 * <p>
 * A ring that spins while visible: an arc that turns once every circular_progress_duration ms,
 * drawn circular_progress_border_width thick in circular_progress_color, in a square of
 * circular_progress_size.
 */
public class CircularProgress extends View {

    /**
     * The arc covers three quarters of the ring.
     */
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mBorderWidth;
    private int mSize;
    private int mDuration;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress, defStyleAttr, 0);
        // Defaults when unset: a 3dp stroke, main_color, 1000ms per turn and a 40dp square.
        mBorderWidth = a.getDimension(R.styleable.CircularProgress_circular_progress_border_width, 3 * density);
        int color = a.getColor(R.styleable.CircularProgress_circular_progress_color,
                ContextCompat.getColor(context, R.color.main_color));
        mDuration = a.getInteger(R.styleable.CircularProgress_circular_progress_duration, 1000);
        mSize = a.getDimensionPixelSize(R.styleable.CircularProgress_circular_progress_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        a.recycle();
        // A zero duration would make the modulo in onDraw throw, and a negative one would turn the
        // ring backwards, so both fall back to 1000ms.
        if (mDuration <= 0) {
            mDuration = 1000;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half a stroke width beyond each end of the arc.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = mSize + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps the wanted size unless the parent's spec caps or fixes it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(mSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke width is taken off so the outer half of the stroke stays inside the content
        // area; a 40px area with a 3px stroke gives a 37px diameter.
        float diameter = Math.min(width, height) - mBorderWidth;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        mBounds.set(left, top, left + diameter, top + diameter);
        // With 1000ms per turn, an uptime of 12250ms leaves 250, and 250 * 360 / 1000 puts the
        // arc's start at 90 degrees.
        float startAngle = (SystemClock.uptimeMillis() % mDuration) * 360f / mDuration;
        canvas.drawArc(mBounds, startAngle, SWEEP_ANGLE, false, mPaint);
        // Only a visible view queues the next frame; once it is hidden, it stops redrawing until
        // something invalidates it again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
