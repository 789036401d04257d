/*
 * Shows a confirm dialog whose one button always dismisses it first and then forwards the click to
 * an optional listener. The dialog's text comes from its layout.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class HintFoureDialog extends Dialog {
    private View mDialogView;
    private TextView bt_confirm;

    public HintFoureDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelAble);
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        bt_confirm = (TextView) mDialogView.findViewById(R.id.bt_confirm);
        setContentView(mDialogView);
    }
    /**
     * Delegates to the one-argument form, which does all the wiring of the button.
     */
    public void setDialog(String title, String message, View.OnClickListener confirmOnClickListener) {
        setDialog(confirmOnClickListener);
    }
    public void setDialog(final View.OnClickListener confirmOnClickListener) {
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the listener is called while the dialog is
                // already closing. With a null listener the click only dismisses.
                dismiss();
                if (confirmOnClickListener != null) {
                    confirmOnClickListener.onClick(v);
                }
            }
        });
    }
}
