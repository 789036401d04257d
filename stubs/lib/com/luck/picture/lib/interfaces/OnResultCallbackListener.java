// Stand-in for com.luck.picture.lib.interfaces.OnResultCallbackListener (PictureSelector's v3
// API), which no registry reached here serves. The outcome of the chooser.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
