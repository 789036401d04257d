/*
 * Builds a one-button notice dialog whose message joins a plain first part with a second part
 * drawn in a fixed color. The constructor caches the views. setDialog then sets the message, the
 * title, the button text and color, and the click handling. The close icon always dismisses, and
 * the confirm button dismisses unless a listener is given.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class HintSixDialog extends Dialog {
    private View mDialogView;

    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mTvConfirm;
    private ImageView mIvClose;

    /**
     * Gives callers the hint view, for example to change the styled message later.
     */
    public TextView getTvHint() {

        return mTvHint;
    }


    /**
     * cancelAble controls cancel by the back key, and cancelListener receives the cancel. initView
     * runs here so that setDialog finds its views.
     */
    public HintSixDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelAble);
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_six, null);

        mTvTitle = mDialogView.findViewById(R.id.tv_title);

        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvConfirm = mDialogView.findViewById(R.id.tv_confirm);
        mIvClose = mDialogView.findViewById(R.id.iv_close);

        setContentView(mDialogView);
    }

    /**
     * Unlike the title and the button, the message has no default: firstHint and secondHint are
     * used as given. For example, "ab" and "cd" show "abcd" with only the characters at positions
     * 2 to 3 colored.
     */
    public void setDialog(String title, String firstHint, String secondHint, String btConfirm, int btConfirmTextColor, View.OnClickListener confirmOnClickListener) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstHint);
        SpannableString spannableString = new SpannableString(secondHint);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#DB593A"));
        // The span covers the whole second part and is exclusive at both ends. Appending copies it
        // into the builder, shifted by the length of the first part.
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        mTvHint.setText(spannableStringBuilder);

        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("提示");
        } else {
            mTvTitle.setText(title);
        }

        if (TextUtils.isEmpty(btConfirm)) {
            mTvConfirm.setText("我知道了");
        } else {
            mTvConfirm.setText(btConfirm);
        }

        // btConfirmTextColor is a color resource id, and 0 selects font2.
        if (btConfirmTextColor != 0) {
            mTvConfirm.setTextColor(getContext().getColor(btConfirmTextColor));
        } else {
            mTvConfirm.setTextColor(getContext().getColor(R.color.font2));
        }

        // With no listener the confirm button only dismisses. A supplied one replaces that and
        // must close the dialog itself if needed.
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

        // The close icon is wired on every call, independent of the confirm listener.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
