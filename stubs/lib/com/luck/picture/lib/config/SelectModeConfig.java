// Stand-in for com.luck.picture.lib.config.SelectModeConfig (PictureSelector's v3 API), which no
// registry reached here serves. How many items the chooser lets the user pick.
package com.luck.picture.lib.config;

public final class SelectModeConfig {

    /** One item only. */
    public static final int SINGLE = 1;

    private SelectModeConfig() {
    }
}
