/*
 * Shows a short text message in a cancelable dialog that closes itself two seconds after
 * show(String) is called.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class HintDebugDialog extends Dialog {
    private View mDialogView;

    private TextView mTvHint;

    public HintDebugDialog(Context context) {
        super(context, R.style.Theme_CustomDialog2);
        setCancelable(true);
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_debug, null);
        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        setContentView(mDialogView);
    }

    /**
     * The message is set right after the dialog is shown. The delayed dismiss is posted on a
     * Handler bound to the calling thread's looper, so this must be called from a looper thread
     * such as the main thread. Plain show() does not schedule any auto-dismiss.
     */
    public void show(String msg) {
        super.show();
        mTvHint.setText(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);

    }

}
