// Stand-in for com.qw.curtain.lib.HollowInfo (the Curtain coach-mark library), which no registry
// reached here serves. One highlighted view of a curtain and where its hole goes.
package com.qw.curtain.lib;

import android.graphics.Rect;
import android.view.View;

import com.qw.curtain.lib.shape.Shape;

public class HollowInfo {

    /** The hole's bounds in the curtain's coordinates: the view's bounds plus its padding. */
    public Rect targetBound = new Rect();

    final View targetView;
    Shape shape;
    Padding padding;

    HollowInfo(View targetView) {
        this.targetView = targetView;
    }
}
