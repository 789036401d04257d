/*
 * Builds a one-button notice dialog with a title, a hint, a confirm button and a close icon. The
 * constructor inflates the layout and caches the views. After that, setDialog fills texts, color
 * and click handling, and it can be called again to overwrite them. The close icon always
 * dismisses the dialog, and the confirm button dismisses by default.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class HintFiveDialog extends Dialog {
    private View mDialogView;

    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mTvConfirm;
    private ImageView mIvClose;

    /**
     * Gives callers the hint view for later changes to its text or style.
     */
    public TextView getmTvHint() {

        return mTvHint;
    }


    /**
     * cancelAble controls cancel by the back key, and cancelListener receives the cancel. initView
     * runs here so that setDialog always finds its views.
     */
    public HintFiveDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelAble);
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_five, null);

        mTvTitle = mDialogView.findViewById(R.id.tv_title);

        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvConfirm = mDialogView.findViewById(R.id.tv_confirm);
        mIvClose = mDialogView.findViewById(R.id.iv_close);

        setContentView(mDialogView);
    }

    /**
     * Null or empty strings fall back to fixed default texts. btConfirmTextColor is a color
     * resource id resolved through the context, with 0 selecting font2.
     */
    public void setDialog(String title, String hint, String btConfirm, int btConfirmTextColor, View.OnClickListener confirmOnClickListener) {
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("提示");
        } else {
            mTvTitle.setText(title);
        }
        if (TextUtils.isEmpty(hint)) {
            mTvHint.setText("提示");
        } else {
            mTvHint.setText(hint);
        }
        if (TextUtils.isEmpty(btConfirm)) {
            mTvConfirm.setText("我知道了");
        } else {
            mTvConfirm.setText(btConfirm);
        }

        if (btConfirmTextColor != 0) {
            mTvConfirm.setTextColor(getContext().getColor(btConfirmTextColor));
        } else {
            mTvConfirm.setTextColor(getContext().getColor(R.color.font2));
        }

        // With no listener the confirm button just dismisses. A supplied listener replaces that
        // and must close the dialog itself if it should close.
        if (confirmOnClickListener == null) {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvConfirm.setOnClickListener(confirmOnClickListener);
        }

        // Wired on every call, so the close icon dismisses whatever confirm listener is set.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
