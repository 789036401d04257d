/*
 * Generic two-button prompt dialog: the constructor inflates the layout once, and a later
 * setDialog call fills title, message, button labels, colors and click handlers. Empty text, zero
 * colors and null listeners fall back to defaults, and the default handlers just dismiss.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;

public class Hint5Dialog extends Dialog {
    private View mDialogView;
    private TextView mTvHint;
    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvRight;

    /**
     * Exposes the message view so callers can adjust it beyond what setDialog sets.
     */
    public TextView getmTvHint() {
        return mTvHint;
    }

    public Hint5Dialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_5, null);
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvLeft = mDialogView.findViewById(R.id.tv_left);
        mTvRight = mDialogView.findViewById(R.id.tv_right);
        setContentView(mDialogView);
    }

    /**
     * With the empty label, zero color and null listener passed here, the left button reads "取消"
     * in font2 and dismisses. The right button reads "确定" in gray and runs listenerRight, or
     * dismisses if that is null.
     */
    public void setDialog(String title, String hint, View.OnClickListener listenerRight){
        setDialog(title,hint,"",0,null,"",0,listenerRight);
    }

    /**
     * textColor1 and textColor2 are color resource ids passed to Context.getColor, with 0 meaning
     * the default. A non-null listener replaces the default dismiss, so it must close the dialog
     * itself if that is wanted.
     */
    public void setDialog(String title, String hint, String left,int textColor1, View.OnClickListener listenerLeft, String right,int textColor2, View.OnClickListener listenerRight) {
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

        if (TextUtils.isEmpty(left)) {
            mTvLeft.setText("取消");
        } else {
            mTvLeft.setText(left);
        }

        if (textColor1 != 0) {
            mTvLeft.setTextColor(getContext().getColor(textColor1));
        } else {
            mTvLeft.setTextColor(getContext().getColor(R.color.font2));
        }

        if (listenerLeft == null) {
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvLeft.setOnClickListener(listenerLeft);
        }

        if (TextUtils.isEmpty(right)) {
            mTvRight.setText("确定");
        } else {
            mTvRight.setText(right);
        }

        if (textColor2 != 0) {
            mTvRight.setTextColor(getContext().getColor(textColor2));
        } else {
            mTvRight.setTextColor(getContext().getColor(R.color.gray));
        }

        if (listenerRight == null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvRight.setOnClickListener(listenerRight);
        }

    }
}
