/*
 * VideoView whose size is set by its layout rather than by the video, because onMeasure replaces
 * the dimensions VideoView measured.
 */
package com.galbevio.kbdao.work.knowledeg.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CusVideoView extends VideoView{
    public CusVideoView(Context context) {
        super(context);
    }
    public CusVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CusVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For EXACTLY or AT_MOST specs, getDefaultSize returns the spec size, so a 1080px
        // match_parent width stays 1080px. Under UNSPECIFIED it keeps the current width, which is
        // 0 before the first layout.
        int width = getDefaultSize(getWidth(), widthMeasureSpec);
        int height = getDefaultSize(getHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
