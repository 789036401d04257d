/*
 * Builds a two-button confirm dialog from the dialog_hint_three layout. The constructor fixes
 * cancel behaviour and inflates the views once. setDialog then fills the title, message and both
 * buttons, substituting fixed labels, colour resources and a plain dismiss for any argument left
 * empty, zero or null. Call setDialog before show, and adjust the view from getmTvHint only
 * afterwards, because setDialog overwrites its text.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class HintThreeDialog extends Dialog {

    private View mDialogView;
    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mTvLeft;
    private TextView mTvRight;

    /**
     * cancelOutSide goes to setCancelable. A cancel reaches onCancelListener, but the default
     * button handlers call dismiss, which does not trigger that listener.
     */
    public HintThreeDialog(Context context, boolean cancelOutSide, DialogInterface.OnCancelListener onCancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelOutSide);
        setOnCancelListener(onCancelListener);

        initView();
    }

    public TextView getmTvHint() {
        return mTvHint;
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_three, null);

        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvLeft = mDialogView.findViewById(R.id.tv_left);
        mTvRight = mDialogView.findViewById(R.id.tv_right);

        setContentView(mDialogView);
    }

    public void setDialog(String title, String hint, View.OnClickListener listener) {
        // Leaves both button texts empty and both colours zero so the defaults apply. The listener
        // goes to the right button only, and the left button just dismisses. A non-null listener
        // replaces the dismiss, so it has to close the dialog itself.
        setDialog(title, hint, "", 0, null, "", 0, listener);
    }



    public void setDialog(String title, String hint, String leftHint, int leftColor, View.OnClickListener leftOnClick,
                          String rightHint, int rightColor, View.OnClickListener rightOnClick) {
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
        if (TextUtils.isEmpty(leftHint)) {
            mTvLeft.setText("取消");
        } else {
            mTvLeft.setText(leftHint);
        }
        // Colours are colour resource ids resolved through Context.getColor, not ARGB values. A 0
        // means unset and selects font2 for the left button and gray for the right one.
        if (leftColor != 0) {
            mTvLeft.setTextColor(getContext().getColor(leftColor));
        } else {
            mTvLeft.setTextColor(getContext().getColor(R.color.font2));
        }
        if (leftOnClick == null) {
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvLeft.setOnClickListener(leftOnClick);
        }
        if (TextUtils.isEmpty(rightHint)) {
            mTvRight.setText("确定");
        } else {
            mTvRight.setText(rightHint);
        }
        if (rightColor != 0) {
            mTvRight.setTextColor(getContext().getColor(rightColor));
        } else {
            mTvRight.setTextColor(getContext().getColor(R.color.gray));

        }
        if (rightOnClick == null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvRight.setOnClickListener(rightOnClick);
        }
    }

}
