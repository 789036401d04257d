// Stand-in for com.qw.curtain.lib.shape.Shape (the Curtain coach-mark library), which no registry
// reached here serves. Draws the hole cut around one highlighted view.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.qw.curtain.lib.HollowInfo;

public interface Shape {

    /**
     * Draws the hole for info on canvas. paint comes set to clear the mask where it draws; the
     * shape may change it for further strokes.
     */
    void drawShape(Canvas canvas, Paint paint, HollowInfo info);
}
