// Stand-in for com.qw.curtain.lib.Curtain (the Curtain coach-mark library), which no registry
// reached here serves. Written from the app's callers (meng/Meng1..5): a dialog over the activity
// that dims the screen except for holes around the highlighted views, with a layout of its own on
// top.
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.qw.curtain.lib.shape.Shape;

import java.util.ArrayList;
import java.util.List;

public class Curtain {

    /** Told when the curtain is shown and when it is gone. */
    public interface CallBack {
        void onShow(IGuide guide);

        void onDismiss(IGuide guide);
    }

    private static final int MASK_COLOR = 0xAA000000;

    private final FragmentActivity mActivity;
    private final List<HollowInfo> mHollows = new ArrayList<>();
    private final SparseArray<OnViewInTopClickListener<IGuide>> mTopClicks = new SparseArray<>();
    private int mTopLayoutId;
    private CallBack mCallBack;
    private Dialog mDialog;

    private final IGuide mGuide = new IGuide() {
        @Override
        public void dismissGuide() {
            dismiss();
        }
    };

    public Curtain(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Highlights view, with the hole drawn by shape. */
    public Curtain withShape(View view, Shape shape) {
        hollowOf(view).shape = shape;
        return this;
    }

    /** Widens (or, with negative values, narrows) the hole around view. */
    public Curtain withPadding(View view, Padding padding) {
        hollowOf(view).padding = padding;
        return this;
    }

    /** The layout shown on top of the dimmed screen. */
    public Curtain setTopView(@LayoutRes int layoutId) {
        mTopLayoutId = layoutId;
        return this;
    }

    /** Calls listener when the view id of the top layout is clicked. */
    public Curtain addOnTopViewClickListener(@IdRes int id, OnViewInTopClickListener<IGuide> listener) {
        mTopClicks.put(id, listener);
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public void show() {
        if (mActivity.isFinishing() || (mDialog != null && mDialog.isShowing())) {
            return;
        }
        FrameLayout root = new FrameLayout(mActivity);
        root.addView(new GuideView(mActivity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mTopLayoutId != 0) {
            View top = LayoutInflater.from(mActivity).inflate(mTopLayoutId, root, false);
            root.addView(top);
            for (int i = 0; i < mTopClicks.size(); i++) {
                final OnViewInTopClickListener<IGuide> listener = mTopClicks.valueAt(i);
                View target = top.findViewById(mTopClicks.keyAt(i));
                if (target != null) {
                    target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClick(v, mGuide);
                        }
                    });
                }
            }
        }

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
        }
        mDialog.setOnDismissListener(dialog -> {
            if (mCallBack != null) {
                mCallBack.onDismiss(mGuide);
            }
        });
        mDialog.show();
        if (mCallBack != null) {
            mCallBack.onShow(mGuide);
        }
    }

    /** Closes the curtain if it is showing; the callback's onDismiss follows. */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private HollowInfo hollowOf(View view) {
        for (HollowInfo info : mHollows) {
            if (info.targetView == view) {
                return info;
            }
        }
        HollowInfo info = new HollowInfo(view);
        mHollows.add(info);
        return info;
    }

    /** The dimmed layer with the holes. */
    private class GuideView extends View {

        private final int[] mSelf = new int[2];
        private final int[] mTarget = new int[2];

        GuideView(Context context) {
            super(context);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(MASK_COLOR);
            getLocationOnScreen(mSelf);
            for (HollowInfo info : mHollows) {
                View target = info.targetView;
                target.getLocationOnScreen(mTarget);
                int left = mTarget[0] - mSelf[0];
                int top = mTarget[1] - mSelf[1];
                info.targetBound.set(left, top, left + target.getWidth(), top + target.getHeight());
                if (info.padding != null) {
                    info.targetBound.left -= info.padding.left;
                    info.targetBound.top -= info.padding.top;
                    info.targetBound.right += info.padding.right;
                    info.targetBound.bottom += info.padding.bottom;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                if (info.shape != null) {
                    info.shape.drawShape(canvas, paint, info);
                } else {
                    canvas.drawRect(info.targetBound, paint);
                }
            }
            canvas.restoreToCount(layer);
        }
    }
}
