/*
 * Relative layout that declares itself a nested-scrolling parent and adds no behaviour of its own.
 * The interface methods are met by the public nested-scroll methods RelativeLayout inherits from
 * ViewGroup, so nested scrolls get the default framework handling.
 */
package com.galbevio.kbdao.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.view.NestedScrollingParent;

public class LiveRootView extends RelativeLayout implements NestedScrollingParent {
    public LiveRootView(Context context) {
        super(context);
    }

    public LiveRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
