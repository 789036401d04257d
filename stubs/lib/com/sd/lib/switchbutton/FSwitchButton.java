// Stand-in for com.sd.lib.switchbutton.FSwitchButton (an on/off switch view library), which no
// registry reached here serves. Written from the app's callers (mine/SettingPushActivity,
// video/VideoSettingDialog): a switch drawn as a track and a round thumb; a tap toggles it and
// tells the OnCheckedChangeCallback.
package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FSwitchButton extends View implements SwitchButton {

    private static final int COLOR_ON = 0xff20B18B;
    private static final int COLOR_OFF = 0xffDDDDDD;
    private static final int COLOR_THUMB = 0xffFFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private boolean mChecked;
    private OnCheckedChangeCallback mCallback;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked, true, true);
            }
        });
    }

    /** Returns whether the state changed. The thumb moves at once; there is no animation. */
    @Override
    public boolean setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        if (mChecked == checked) {
            return false;
        }
        mChecked = checked;
        invalidate();
        if (notifyCallback && mCallback != null) {
            mCallback.onCheckedChanged(checked, this);
        }
        return true;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTrack.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        float radius = mTrack.height() / 2f;
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        float inset = radius * 0.15f;
        float cx = mChecked ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, mTrack.centerY(), radius - inset, mPaint);
    }
}
