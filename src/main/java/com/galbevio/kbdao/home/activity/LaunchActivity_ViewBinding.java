/*
 * Binds LaunchActivity's two view fields by id, failing when a view is missing or of the wrong
 * type; unbind clears them once.
 */
package com.galbevio.kbdao.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    public LaunchActivity_ViewBinding(LaunchActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        target.dotHorizontal = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'dotHorizontal'", LinearLayout.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dotHorizontal = null;
        target.tv_start = null;
    }
}
