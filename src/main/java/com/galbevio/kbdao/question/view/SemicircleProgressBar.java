package com.galbevio.kbdao.question.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbevio.kbdao.R;

/**
 * A half-ring gauge for the paper report: a grey track over the upper half of the view and, on
 * top of it, an arc from the left end covering progress percent (0 to 100) of the track.
 */
public class SemicircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;

    public SemicircleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float strokeWidth = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.bg_grey));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    /**
     * @param progress percent of the track to fill; values outside 0 to 100 are drawn as 0 or 100
     */
    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the width, and its top half fits the height.
        float diameter = Math.min(width, height * 2) - 2 * half;
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + half;
        oval.set(left, top, left + diameter, top + diameter);
        canvas.drawArc(oval, 180, 180, false, trackPaint);
        if (progress > 0) {
            canvas.drawArc(oval, 180, (float) (180 * progress / 100), false, progressPaint);
        }
    }
}
