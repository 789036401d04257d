/*
 * Draws freehand strokes on a pad. onTouchEvent builds the stroke in progress in current and adds
 * it to drawn when the finger lifts. undo, redo and clear move paths between drawn and removed and
 * then go through changed, which redraws and notifies the Callback. onDraw paints drawn in order
 * and then the stroke in progress, all with one paint.
 */
package com.galbevio.kbdao.question.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbevio.kbdao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The scratch pad of the question pages. Each finger stroke is kept as one path; undo moves the
 * last stroke to the redo list, redo moves it back, and a new stroke empties the redo list. The
 * callback hears every change of what can be undone or redone.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Committed strokes in drawing order, so later ones paint over earlier ones. removed is used
     * as a stack whose last entry is the next redo.
     */
    private final List<Path> drawn = new ArrayList<>();
    private final List<Path> removed = new ArrayList<>();
    /**
     * The stroke under the finger, null between strokes; it is not in drawn until the finger
     * lifts, so undo never sees it.
     */
    private Path current;
    private float lastX;
    private float lastY;
    private Mode mode = Mode.DRAW;
    private Callback callback;

    public PaletteView(Context context) {
        super(context);
        init(context);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three density-independent pixels; at density 2.0 this is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.font1));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean canUndo() {
        return !drawn.isEmpty();
    }

    public boolean canRedo() {
        return !removed.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            removed.add(drawn.remove(drawn.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            drawn.add(removed.remove(removed.size() - 1));
            changed();
        }
    }

    /**
     * Wipes the pad and both histories.
     */
    public void clear() {
        drawn.clear();
        removed.clear();
        current = null;
        changed();
    }

    private void changed() {
        invalidate();
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != Mode.DRAW) {
            // Returning false leaves the touch to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                // Returning true on down is what makes the later move and up events of the gesture
                // reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with the last sample at (0,0) and a touch at (10,4), a curve with
                // control point (0,0) ending at (5,2) is added, and (10,4) becomes the next
                // control point.
                if (current != null) {
                    // Curves through the midpoints smooth the stroke between touch samples.
                    current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // The curves stop at midpoints, so this line carries the stroke to the point
                    // where the finger lifted.
                    current.lineTo(x, y);
                    drawn.add(current);
                    current = null;
                    removed.clear();
                    changed();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without touching either history, so the callback
                // is not told.
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : drawn) {
            canvas.drawPath(path, paint);
        }
        if (current != null) {
            canvas.drawPath(current, paint);
        }
    }
}
