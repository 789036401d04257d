/*
 * A verification-code button that moves through SendCodeState and redraws itself in setUI after
 * each change. A tap asks the callback whether to proceed, and a true answer switches to a
 * spinning loading image. The host then reports the result: sendCodeSuccess starts a 60-second
 * countdown, while sendCodeFailure and the end of the countdown set over and call onOver.
 * setIsCanSendCode switches between the idle and ready looks, and initState resets the view and
 * cancels the timer. setCallBack must be called before the first tap or result, because callback
 * is used without a null check.
 */
package com.lib.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;

/**
 * 发送验证码按钮
 */
public class SendCodeView extends FrameLayout {

    /**
     * Kept for loading the rotation animation in setUI.
     */
    private Context context;

    private TextView mTv_get_code_wait;
    private ImageView mIv_loading;
    private SendCodeViewCallBack callback;
    /**
     * Every change is followed by setUI except the moves to over, which only call onOver and leave
     * the current look in place.
     */
    private SendCodeState state;

    public SendCodeView(Context context) {
        super(context);
        init(context);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        this.context = context;

        View view = View.inflate(context, R.layout.view_send_code, this);

        mTv_get_code_wait = view.findViewById(R.id.tv_get_code_wait);
        mIv_loading = view.findViewById(R.id.iv_loading);

        state = SendCodeState.init;
        // One timer object serves every countdown: it runs for 60 000 ms with 1 000 ms ticks, and
        // each entry into waitCode starts it again.
        time = new TimeCount(60000, 1000);

        mTv_get_code_wait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false return leaves state and look unchanged, so no spinner appears.
                if (callback.onClickGetCode()) {
                    state = SendCodeState.loading;
                    setUI();
                }
            }
        });

        setUI();

    }

    private void setUI() {
        if (state == SendCodeState.init) {

            mTv_get_code_wait.setVisibility(VISIBLE);
            mIv_loading.setVisibility(GONE);
            mIv_loading.clearAnimation();
            mTv_get_code_wait.setClickable(true);
            mTv_get_code_wait.setText("获取验证码");
            // init and waitClick share the label and clickability and differ only in colour and
            // background, font7 on a dark shape against main_color on the bordered background.
            mTv_get_code_wait.setTextColor(getResources().getColor(R.color.font7));
            mTv_get_code_wait.setBackgroundResource(R.drawable.shape_dark_button2);

        } else if (state == SendCodeState.loading) {

            mTv_get_code_wait.setVisibility(GONE);
            mIv_loading.setVisibility(VISIBLE);
            // The animation is loaded again on each entry to loading; every other state stops it
            // with clearAnimation.
            Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.roate_anim);
            rotateAnim.setInterpolator(new LinearInterpolator());
            mIv_loading.startAnimation(rotateAnim);

        } else if (state == SendCodeState.waitClick) {

            mTv_get_code_wait.setVisibility(VISIBLE);
            mIv_loading.setVisibility(GONE);
            mIv_loading.clearAnimation();
            mTv_get_code_wait.setClickable(true);
            mTv_get_code_wait.setText("获取验证码");
            mTv_get_code_wait.setTextColor(getResources().getColor(R.color.main_color));
            mTv_get_code_wait.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);

        } else if (state == SendCodeState.waitCode) {

            mTv_get_code_wait.setVisibility(VISIBLE);
            mIv_loading.setVisibility(GONE);
            mIv_loading.clearAnimation();
            // Unclickable during the countdown so a second request can't start; the label is left
            // for onTick to fill in.
            mTv_get_code_wait.setClickable(false);
            mTv_get_code_wait.setTextColor(getResources().getColor(R.color.main_color));
            mTv_get_code_wait.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);

            time.start();

        }
    }

    public void setCallBack(SendCodeViewCallBack callBack) {
        callback = callBack;
    }

    public void setIsCanSendCode(boolean isCanSendCode) {

        // Ignored during a request or countdown so the flag can't interrupt them. In over it
        // applies, so over with true becomes waitClick.
        if (state != SendCodeState.loading && state != SendCodeState.waitCode) {
            if (isCanSendCode)
                state = SendCodeState.waitClick;
            else
                state = SendCodeState.init;
            setUI();
        }

    }

    public void initState() {
        state = SendCodeState.init;
        setUI();
        // Cancelling also stops any pending onFinish, which would otherwise set over and overwrite
        // the label.
        time.cancel();
    }

    public void sendCodeSuccess() {
        state = SendCodeState.waitCode;
        setUI();
    }

    public void sendCodeFailure() {

        // No setUI here, so the spinner keeps turning until the host calls setIsCanSendCode or
        // initState.
        state = SendCodeState.over;

        callback.onOver();

    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            state = SendCodeState.over;
            callback.onOver();

            // The button stays unclickable from waitCode, so 重新获取 is only a label until
            // setIsCanSendCode or initState restores a clickable look.
            mTv_get_code_wait.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction; with 45 300 ms left the label reads 45s后重新获取.
            mTv_get_code_wait.setText(millisUntilFinished / 1000 + "s后重新获取");

        }
    }

    private TimeCount time;

    public interface SendCodeViewCallBack {

        // 返回true 时进入加载状态
        boolean onClickGetCode();

        // 倒计时结束或发送失败时回调
        void onOver();

    }

    protected enum SendCodeState {

        // 初始状态
        init,

        // 等待点击
        waitClick,

        // 加载状态
        loading,

        // 等待计时器结束
        waitCode,

        // 计时器结束
        over

    }

}
