/*
 * A TextureView that sizes itself so the video keeps its aspect ratio within the space the parent
 * offers. adaptVideoSize and setRotation store a new video size or rotation, and request a new
 * layout only when the value changes. onMeasure reads both values. For a quarter turn it swaps the
 * width and height specs, then shrinks one side so the measured box matches the video ratio. Until
 * a positive video size is set, the view measures like a plain view.
 */
package com.lib.videoplayer;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

/**
 * 自适应视频宽高的TextureView
 */
public class NiceTextureView extends TextureView {

    /**
     * Video size in pixels from the latest adaptVideoSize call; it stays zero until then, which
     * keeps onMeasure on default sizing.
     */
    private int videoWidth;
    private int videoHeight;

    public NiceTextureView(Context context) {
        super(context);
    }

    /**
     * Repeated calls with the same size skip requestLayout, so they cost no extra layout pass.
     */
    public void adaptVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Rotation affects onMeasure, so a change needs a new layout, not just a redraw.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float viewRotation = getRotation();//视图旋转的度数
        // 旋转90或270度时宽高互换
        if (viewRotation == 90 || viewRotation == 270) {
            // After a quarter turn, the view's own width shows on screen as height, so the
            // parent's height limit must bound the measured width. Only exactly 90 or 270 swaps;
            // values such as -90 are measured unswapped.
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        // For AT_MOST and EXACTLY these are the spec sizes, and for UNSPECIFIED they are the video
        // sizes; they stand only while no positive video size is known.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = heightSpecSize;
                // Ratios are compared by cross-multiplying. For example, a 1920x1080 video in an
                // exact 1000x1000 box gives 1920*1000 > 1000*1080, so height becomes
                // 1000*1080/1920 = 562 and width stays 1000.
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }

            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                // Width is fixed and height follows the ratio. If height passes an AT_MOST limit,
                // height is clamped and width is recomputed, so the ratio still holds.
                height = width * videoHeight / videoWidth;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = height * videoWidth / videoHeight;
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = width * videoHeight / videoWidth;
                }
            } else {
                // Neither side is fixed, so sizing starts from the native video size and shrinks
                // by the height limit, then by the width limit. For example, a 1920x1080 video
                // with AT_MOST 1080x1920 keeps height 1080, then width 1920 > 1080 gives 1080x607,
                // since integer division truncates.
                width = videoWidth;
                height = videoHeight;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }
}
