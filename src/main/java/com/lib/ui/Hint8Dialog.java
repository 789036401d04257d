/*
 * Builds a two-button confirmation dialog with a hint message above a left and a right button.
 * Three setDialog overloads fill the same cached views. The two-argument form sets only the
 * message and the right-hand action. The seven-argument form takes color resource ids. The
 * eight-argument form takes ready color values. On every call, each button gets either the
 * supplied listener or a plain dismiss, and any texts, colors and listeners set before are
 * overwritten.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class Hint8Dialog extends Dialog {
    private View mDialogView;

    private TextView mTvHint;
    private TextView mTvLeft;
    private TextView mTvRight;

    /**
     * Gives callers the hint view for later restyling or text changes.
     */
    public TextView getmTvHint() {
        return mTvHint;
    }

    /**
     * cancelAble controls cancel by the back key, and cancelListener is told when that happens.
     * The views are cached here so that any setDialog overload can run right after construction.
     */
    public Hint8Dialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelAble);
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_8, null);

        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvLeft = mDialogView.findViewById(R.id.tv_left);
        mTvRight = mDialogView.findViewById(R.id.tv_right);

        setContentView(mDialogView);
    }

    /**
     * Passes empty texts, 0 colors and a null left listener into the seven-argument form. The left
     * button therefore shows its default text in font2 and only dismisses. The right button shows
     * its default text in the highlight color and runs confirmOnClickListener, or just dismisses
     * if that is null.
     */
    public void setDialog(String hint, View.OnClickListener confirmOnClickListener) {
        setDialog(hint, "", 0, null, "", 0, confirmOnClickListener);
    }

    /**
     * Text colors here are color values, not resource ids; the last argument is not used.
     */
    public void setDialog(String hint, String leftBt, int leftBtTextColor, View.OnClickListener leftOnClickListener, String rightBt, int rightBtTextColor, View.OnClickListener rightOnClickListener, Object extra) {
        // A null or empty hint falls back to a fixed default message; the button texts below
        // follow the same rule.
        if (TextUtils.isEmpty(hint)) {
            mTvHint.setText("温馨提示");
        } else {
            mTvHint.setText(hint);
        }
        if (TextUtils.isEmpty(leftBt)) {
            mTvLeft.setText("取消");
        } else {
            mTvLeft.setText(leftBt);
        }

        // A nonzero value such as 0xFF333333 is applied as is. The seven-argument form would
        // instead look the same int up as a resource id.
        if (leftBtTextColor != 0) {
            mTvLeft.setTextColor(leftBtTextColor);
        } else {
            mTvLeft.setTextColor(getContext().getColor(R.color.font2));
        }

        // A null listener turns the left button into a plain dismiss. A supplied listener replaces
        // that, so it must dismiss the dialog itself if needed.
        if (leftOnClickListener == null) {
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvLeft.setOnClickListener(leftOnClickListener);
        }

        if (TextUtils.isEmpty(rightBt)) {
            mTvRight.setText("确定");
        } else {
            mTvRight.setText(rightBt);
        }

        if (rightBtTextColor != 0) {
            mTvRight.setTextColor(rightBtTextColor);
        } else {
            // By default the right button uses the highlight color and the left one uses font2, so
            // the two look different unless colors are passed.
            mTvRight.setTextColor(getContext().getColor(R.color.dialog_bt_def_high_light_text));
        }

        if (rightOnClickListener == null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvRight.setOnClickListener(rightOnClickListener);
        }
    }

    /**
     * Here both colors are resource ids resolved with getContext().getColor, and 0 selects the
     * same defaults as the eight-argument form. Passing an already resolved color value would make
     * it be looked up as an id.
     */
    public void setDialog(String hint, String leftText, int leftBtTextColor, View.OnClickListener leftOnClickListener, String rightBt, int rightBtTextColor, View.OnClickListener rightOnClickListener) {
        if (TextUtils.isEmpty(hint)) {
            mTvHint.setText("温馨提示");
        } else {
            mTvHint.setText(hint);
        }
        if (TextUtils.isEmpty(leftText)) {
            mTvLeft.setText("取消");
        } else {
            mTvLeft.setText(leftText);
        }
        if (leftBtTextColor != 0) {
            mTvLeft.setTextColor(getContext().getColor(leftBtTextColor));
        } else {
            mTvLeft.setTextColor(getContext().getColor(R.color.font2));
        }
        // As in the other overloads, the default left action only dismisses.
        if (leftOnClickListener == null) {
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvLeft.setOnClickListener(leftOnClickListener);
        }

        if (TextUtils.isEmpty(rightBt)) {
            mTvRight.setText("确定");
        } else {
            mTvRight.setText(rightBt);
        }

        if (rightBtTextColor != 0) {
            mTvRight.setTextColor(getContext().getColor(rightBtTextColor));
        } else {
            mTvRight.setTextColor(getContext().getColor(R.color.dialog_bt_def_high_light_text));
        }

        // A right listener that is supplied takes the place of dismissal entirely.
        if (rightOnClickListener == null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTvRight.setOnClickListener(rightOnClickListener);
        }
    }
}
