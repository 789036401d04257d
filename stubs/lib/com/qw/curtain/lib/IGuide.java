// Stand-in for com.qw.curtain.lib.IGuide (the Curtain coach-mark library), which no registry
// reached here serves. A curtain on screen, as its listeners see it.
package com.qw.curtain.lib;

public interface IGuide {

    /** Closes the curtain. */
    void dismissGuide();
}
