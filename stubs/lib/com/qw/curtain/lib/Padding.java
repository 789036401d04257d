// Stand-in for com.qw.curtain.lib.Padding (the Curtain coach-mark library), which no registry
// reached here serves. How far a hole reaches beyond its view on each side, in pixels.
package com.qw.curtain.lib;

public class Padding {

    final int left;
    final int top;
    final int right;
    final int bottom;

    private Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The same padding on all four sides. */
    public static Padding all(int padding) {
        return new Padding(padding, padding, padding, padding);
    }

    /** Padding per side: left, top, right, bottom. Negative values pull the edge inwards. */
    public static Padding only(int left, int top, int right, int bottom) {
        return new Padding(left, top, right, bottom);
    }
}
