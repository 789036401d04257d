/*
 * Shows a title, a message and one confirm button from the dialog_hint_two layout. The two shorter
 * setDialog overloads cascade into the full one: the first supplies a null listener, and the
 * second supplies the font3 text colour and the confirm button selector. Empty text leaves the
 * title and message blank and gives the button a fixed label. A null listener makes the button
 * just dismiss.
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

/**
 * 公用弹框：标题、内容、确定按钮
 */
public class HintTwoDialog extends Dialog {

    private View mDialogView;
    TextView mTVTitle;
    TextView mTvHint;
    TextView mTvConfirm;

    public TextView getmTvHint() {
        return mTvHint;
    }

    public HintTwoDialog(Context context, boolean cancelOutSide, DialogInterface.OnCancelListener onCancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelOutSide);
        setOnCancelListener(onCancelListener);

        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_two, null);

        setContentView(mDialogView);

        // The lookups search mDialogView directly, so they do not depend on setContentView having
        // run first.
        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvConfirm = mDialogView.findViewById(R.id.tv_confirm);
        mTVTitle = mDialogView.findViewById(R.id.tv_title);
    }

    public void setDialog(String title,String hint, String confirmText) {
        setDialog( title , hint, confirmText, null);
    }

    public void setDialog(String title,String hint, String confirmText, View.OnClickListener onClickListener) {
        setDialog(title,hint, confirmText, R.color.font3, R.drawable.selector_hint_dialog2_bt_confirm, onClickListener);
    }

    /**
     * textColor must be a colour resource id, because it goes through Context.getColor. buttonBg
     * must be a drawable resource id. A raw ARGB value passed as textColor fails the resource
     * lookup.
     */
    public void setDialog(String title,String hint, String confirmText, int textColor, int buttonBg, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(title)) {
            mTVTitle.setText("");
        } else {
            mTVTitle.setText(title);
        }
        if (TextUtils.isEmpty(hint)) {
            mTvHint.setText("");
        } else {
            mTvHint.setText(hint);
        }

        if (TextUtils.isEmpty(confirmText)) {
            mTvConfirm.setText("确定");
        } else {
            mTvConfirm.setText(confirmText);
        }
        mTvConfirm.setTextColor(getContext().getColor(textColor));
        mTvConfirm.setBackgroundResource(buttonBg);
        // A supplied listener replaces the dismiss, so it must close the dialog itself if the
        // dialog should disappear on tap.
        if (onClickListener != null) {
            mTvConfirm.setOnClickListener(onClickListener);
        } else {
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

}
