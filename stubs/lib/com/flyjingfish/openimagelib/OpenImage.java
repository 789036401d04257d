// Stand-in for com.flyjingfish.openimagelib.OpenImage (an image viewer library), which no
// registry reached here serves. Written from the app's caller
// (knowledge/detail/video/ThisJavascriptInterface): shows one image of a list full screen, over a
// black background; a tap closes it.
package com.flyjingfish.openimagelib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;

import java.util.ArrayList;
import java.util.List;

public class OpenImage {

    private final Context mContext;
    private final List<OpenImageUrl> mImages = new ArrayList<>();
    private int mClickPosition;

    private OpenImage(Context context) {
        mContext = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /** The viewer opens from code, not from a click on a view; nothing to wire. */
    public OpenImage setNoneClickView() {
        return this;
    }

    /** The viewer's style; the stand-in always shows the image on black. */
    public OpenImage setOpenImageStyle(int styleId) {
        return this;
    }

    public OpenImage setImageUrlList(List<? extends OpenImageUrl> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    /** The index, in the list, of the image to show. */
    public OpenImage setClickPosition(int position) {
        mClickPosition = position;
        return this;
    }

    /** Opens the viewer on the main thread; does nothing when the position is outside the list. */
    public void show() {
        if (mClickPosition < 0 || mClickPosition >= mImages.size()) {
            return;
        }
        final String url = mImages.get(mClickPosition).getImageUrl();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ImageView image = new ImageView(mContext);
                image.setBackgroundColor(Color.BLACK);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(image);
                Glide.with(mContext).load(url).into(image);
                dialog.show();
            }
        });
    }
}
