/*
 * Makes a ViewPager that, while left scrolling is off, blocks move events in which the finger went
 * left. onInterceptTouchEvent and onTouchEvent both return false for those events, so the pager
 * never sees them. Left scrolling starts off and is switched with setCanLeftScroll.
 */
package com.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanotSlidingViewpager extends ViewPager {

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    /**
     * This is the last x passed on to the pager. Blocked moves leave it, so dx is measured from
     * where the pager last saw the finger.
     */
    private float beforeX;

    /**
     * Starts false, so blocking is active until setCanLeftScroll(true) is called.
     */
    private boolean isCanLeftScroll = false;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanLeftScroll)
            return super.onTouchEvent(ev);
        else{
            if (isLeftScroll(ev))
                return false;
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanLeftScroll)
            return super.onInterceptTouchEvent(ev);
        else{
            if (isLeftScroll(ev))
                return false;
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Example: a down at x=200 followed by a move to 180 gives dx=-20, which is blocked and leaves
     * beforeX at 200; a move to 210 gives +10, which passes and sets beforeX to 210. Up and cancel
     * events are never blocked.
     */
    private boolean isLeftScroll(MotionEvent ev){
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - beforeX;
                if (dx < 0)
                    return true;
                // Only reached when dx is zero or positive.
                beforeX = ev.getX();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isCanLeftScroll)
            return super.dispatchTouchEvent(ev);
        else{
            return super.dispatchTouchEvent(ev);
        }
    }



    public void setCanLeftScroll(boolean canLeftScroll) {
        isCanLeftScroll = canLeftScroll;
    }
}
