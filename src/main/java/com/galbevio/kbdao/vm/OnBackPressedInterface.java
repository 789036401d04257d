package com.galbevio.kbdao.vm;

/**
 * An interface for back pressed.
 */

public interface OnBackPressedInterface {

    /**
     * If you return true the back press will not be taken into account, otherwise the
     * default back press action will be performed.
     *
     * @return Whether the back press is disturbed or not.
     */
    boolean onBackPressed();

}
