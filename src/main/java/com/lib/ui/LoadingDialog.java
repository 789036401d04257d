/*
 * Shows a modal loading indicator with a hint text and can switch it to a success state. loadingOk
 * fades the CircularProgress out and a check image in, updates the text, then dismisses after a
 * delay and runs an optional callback. The show and dismiss overloads let callers set the text on
 * showing and close the dialog after a delay, optionally followed by a Runnable.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.lib.ui.view.CircularProgress;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {

    private View              mDialogView;
    TextView            mtvHint;
    ImageView           mIVLoadingOk;
    CircularProgress    mCpLoading;

    public LoadingDialog(Context context, boolean cancelOutSide, DialogInterface.OnCancelListener onCancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelOutSide);
        setOnCancelListener(onCancelListener);

        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        setContentView(mDialogView);

        // Dialog.findViewById searches the window content, so these lookups only work after
        // setContentView above.
        mCpLoading = findViewById(R.id.cp_loading);
        mtvHint = findViewById(R.id.tv_hint);
        mIVLoadingOk = findViewById(R.id.iv_loading_ok);
    }

    public void setMtvHint(String content) {
        mtvHint.setText(content);
    }

    public void loadingOk(final String content,Runnable listener) {
        // Defaults to 1500 ms of success display.
        loadingOk(content,1500,listener);
    }
    public void loadingOk(final String content,int showTime) {
        loadingOk(content,showTime,null);
    }
    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread. The callback runs right after dismiss, showTime milliseconds
     * later.
     */
    public void loadingOk(final String content,int showTime,Runnable listener) {
        mCpLoading.setVisibility(View.GONE);
        mCpLoading.startAnimation(createZoomOutAwayAnim());
        mIVLoadingOk.setVisibility(View.VISIBLE);
        Animation loadingAnim = createZoomOutNearAnim();

        mIVLoadingOk.startAnimation(loadingAnim);
        setMtvHint(content);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if(listener!=null){
                    listener.run();
                }
            }
        },showTime);
    }


    /**
     * A 300 ms decelerating alpha fade from opaque to transparent. AnimationSet(false) lets the
     * child keep its own interpolator.
     */
    public Animation createZoomOutAwayAnim() {
        AnimationSet loadingAnim = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        loadingAnim.addAnimation(alphaAnimation);
        return loadingAnim;
    }

    /**
     * A 1000 ms linear fade-in. With the default 1500 ms display it finishes about 500 ms before
     * dismissal.
     */
    public Animation createZoomOutNearAnim() {
        AnimationSet loadingOkAnim = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);

        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        loadingOkAnim.addAnimation(alphaAnimation);
        return loadingOkAnim;
    }



    public void show(String value) {
        setMtvHint(value);
        super.show();
    }

    /**
     * The text changes at once, while the dialog closes only after dismissTime milliseconds.
     */
    public void dismiss(String value,int dismissTime) {
        mtvHint.setText(value);
        dismiss(dismissTime,null);
    }
    public void dismiss(int dismissTime) {
        dismiss(dismissTime,null);
    }
    public void dismiss(int dismissTime,Runnable listener) {
        // Posting to the main Looper lets the delayed dismiss be requested from any thread, unlike
        // loadingOk.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if(listener!=null){
                    listener.run();
                }
            }
        },dismissTime);
    }
    /**
     * 动画执行完毕监听器
     */
    public interface AnimationEndListener {
        /**
         * 当动画执行完毕的时候触发
         */
        public void onEnd();
    }

}
