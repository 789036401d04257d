/*
 * Shows a reminder dialog with a close icon, a do-not-remind checkbox and a confirm label whose
 * text comes from the caller. Subclasses supply gotoSetting, which the confirm label runs before
 * dismissing, and checkedChanged, which is called on every checkbox change. The checkbox state is
 * kept in neverShowNotifyDialog and written through SPUtils under sp_never_notify_dialog only when
 * the close icon is tapped. The confirm path does not write it.
 */
package com.galbevio.kbdao.home.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.SPUtils;

public abstract class HintNotifyDialog extends Dialog {
    private String text;
    private Context context;

    private View mDialogView;
    private ImageView mIvClose;
    private CheckBox mCbNotRemind;
    private TextView mTvConfirm;
    /**
     * true 不再提醒
     */
    private boolean neverShowNotifyDialog;

    /**
     * Sets cancelability and the cancel listener, stores text and context, then builds the views
     * at once. text must therefore be non-null when the dialog is constructed.
     */
    public HintNotifyDialog(Context context, String text, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        this.text = text;
        this.context = context;
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_notify, null);
        setContentView(mDialogView);
        mIvClose = findViewById(R.id.iv_close);
        mCbNotRemind = findViewById(R.id.cb_not_remind);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setText(text);
        // An exact string comparison picks the colour: only the literal shown gets main_color, and
        // any other label gets font1.
        if (text.equals("开启通知")) {
            mTvConfirm.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            mTvConfirm.setTextColor(context.getResources().getColor(R.color.font1));
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Saved after dismiss with the value the checkbox last set. The value is false if
                // the box was never touched.
                SPUtils.setParam(getContext(), "sp_never_notify_dialog", Boolean.valueOf(neverShowNotifyDialog));
            }
        });

        mCbNotRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box sets the flag to true, and that value is what gets saved.
                neverShowNotifyDialog = isChecked;
                checkedChanged(buttonView, isChecked);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass action runs first and then the dialog closes. The do-not-remind
                // flag is not saved on this path.
                gotoSetting();
                dismiss();

            }
        });
    }

    protected abstract void gotoSetting();

    public abstract void checkedChanged(CompoundButton buttonView, boolean isChecked);
}
