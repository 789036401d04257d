/*
 * Shows a modal wait dialog with a hint line and a seconds counter, driven by main-looper handler
 * messages. Message 1 advances the counter once a second, message 3 replaces the hint, and message
 * 2 ends the dialog. show(String) starts the counting. success or error then schedule the end
 * after their duration, and onSuccess runs only on the success path.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public abstract class WaitDialog extends Dialog {
    private View mDialogView;
    private TextView mTvHint;
    private TextView mTvTime;
    /**
     * Set to null when message 2 closes the dialog, which stops the tick loop and makes onStop
     * skip its cleanup.
     */
    Handler handler;
    private int time;
    private boolean isDismiss;
    private boolean isSuccess;


    public WaitDialog(Context context, boolean cancel) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancel);
        initView();

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each tick schedules the next one a second later, so the counter runs until the
                // handler is cleared or the dialog stops.
                if (msg.what == 1 && handler != null) {
                    time++;
                    mTvTime.setText(time + "s");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else if (msg.what == 2) {
                    // Message 2 acts only after success or error has set isDismiss.
                    if (isDismiss) {
                        if (isSuccess)
                            onSuccess();
                        handler = null;
                        dismiss();
                    }
                } else if (msg.what == 3) {
                    // success sends its text as msg.obj, so the cast reads it back as the new
                    // hint.
                    mTvHint.setText((CharSequence) msg.obj);
                }
            }
        };
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wait, null);
        setContentView(mDialogView);

        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mTvTime = (TextView) findViewById(R.id.tv_time);
    }

    public void show(String s) {
        mTvHint.setText(s);
        // The first tick comes one second after showing, so the counter first reads "1s".
        handler.sendEmptyMessageDelayed(1, 1000);
        super.show();
    }

    public abstract void onSuccess();

    @Override
    protected void onStop() {
        super.onStop();
        // Only tick messages are removed here, so a pending hint change or close still arrives.
        if (handler != null)
            handler.removeMessages(1);
    }

    public void success(String success, int duration) {
        isSuccess = true;
        isDismiss = true;
        // With duration 2000, the hint changes at 1000 ms and the dialog closes at 2000 ms;
        // integer division turns 1001 into 500.
        handler.sendMessageDelayed(handler.obtainMessage(3, success), duration / 2);
        handler.sendEmptyMessageDelayed(2, duration);
    }

    public void error(String error, int duration) {
        isSuccess = false;
        isDismiss = true;
        // Unlike success, the error text replaces the hint at once.
        mTvHint.setText(error);
        handler.sendEmptyMessageDelayed(2, duration);
    }
}
