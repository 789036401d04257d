// Stand-in for com.luck.picture.lib.config.SelectMimeType (PictureSelector's v3 API), which no
// registry reached here serves. What kind of media the chooser offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    private static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
