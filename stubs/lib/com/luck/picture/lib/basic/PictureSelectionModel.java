// Stand-in for com.luck.picture.lib.basic.PictureSelectionModel (PictureSelector's v3 API), which
// no registry reached here serves. The chooser's options; the chooser itself is a device feature
// that is not there, so forResult opens nothing and reports a cancel.
package com.luck.picture.lib.basic;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

public class PictureSelectionModel {

    PictureSelectionModel() {
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressEngine engine) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean display) {
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel isWebp(boolean webp) {
        return this;
    }

    public PictureSelectionModel isBmp(boolean bmp) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean directReturn) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel isCameraRotateImage(boolean rotate) {
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> selected) {
        return this;
    }

    /** Reports, on the main thread after this call returns, that nothing was chosen. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}
