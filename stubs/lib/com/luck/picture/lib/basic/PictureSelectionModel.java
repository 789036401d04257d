// Stand-in for com.luck.picture.lib.basic.PictureSelectionModel (PictureSelector's v3 API), which
// no registry reached here serves. The chooser's options; the chooser itself is a device feature
// that is not there, so forResult opens no screen: it picks the newest images of the device's
// Pictures folder (up to the maximum set), or reports a cancel when there are none.
package com.luck.picture.lib.basic;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

public class PictureSelectionModel {

    private int max = Integer.MAX_VALUE;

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
        this.max = max;
        return this;
    }

    public PictureSelectionModel isCameraRotateImage(boolean rotate) {
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> selected) {
        return this;
    }

    /** Reports, on the main thread after this call returns, the images chosen (or a cancel). */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        java.io.File[] files = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && f.getName().matches("(?i).*\\.(jpe?g|png|webp)"));
        final java.util.ArrayList<LocalMedia> chosen = new java.util.ArrayList<>();
        if (files != null) {
            java.util.Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            for (int i = 0; i < files.length && chosen.size() < max; i++) {
                // no compressor runs here: the file itself is handed on as its compressed copy
                android.os.Parcel parcel = android.os.Parcel.obtain();
                parcel.writeString(files[i].getAbsolutePath());
                parcel.writeString(files[i].getAbsolutePath());
                parcel.setDataPosition(0);
                chosen.add(LocalMedia.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (chosen.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(chosen);
                }
            }
        });
    }
}
