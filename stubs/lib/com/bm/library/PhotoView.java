// Stand-in for com.bm.library.PhotoView (a zoomable image view library), which no registry
// reached here serves. The app only places it in a layout (activity_common_photo), so it is a
// plain image view; pinch-zoom is left out.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
