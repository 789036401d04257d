// Stand-in for com.luck.picture.lib.basic.PictureSelector (PictureSelector's v3 API; the served
// v2.7.3 artifact has only the v2 API), which no registry reached here serves. The gallery is the
// device's Pictures folder: see PictureSelectionModel.forResult.
package com.luck.picture.lib.basic;

import android.app.Activity;

public class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    /** Starts choosing from the gallery; mimeType from SelectMimeType. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }
}
