package com.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The handle between the material pane and the question pane. The page moves the divider from its
 * own touch listener; this view only keeps the scrolling parents from taking the gesture over
 * once a finger lands on it, so a vertical drag is not read as a scroll.
 */
public class DragHelperView extends RelativeLayout {

    public DragHelperView(Context context) {
        super(context);
    }

    public DragHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragHelperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked again on every down, because the parents reset the request when a gesture ends.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
