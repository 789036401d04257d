/*
 * Shows a centered hint dialog with a close icon, a do-not-remind checkbox and a confirm button.
 * Its behaviour comes from the subclass: gotoFollowWX runs on confirm, and checkedChanged receives
 * every checkbox change. The close icon only dismisses.
 */
package com.galbevio.kbdao.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public abstract class HintCreaterPlanDialog extends Dialog{

    private View mDialogView;
    private ImageView mIvClose;
    private CheckBox mCbNotRemind;
    private TextView mTvConfirm;

    /**
     * cancelListener fires only when the dialog is cancelled, such as with the back key when it is
     * cancelable; the close icon and confirm button call dismiss, which does not invoke it.
     */
    public HintCreaterPlanDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        initView();
    }

    private void initView() {
        // The views are looked up through the dialog, which works only after setContentView has
        // attached the inflated layout.
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_creater_plan, null);
        setContentView(mDialogView);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mCbNotRemind = (CheckBox) findViewById(R.id.cb_not_remind);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Checkbox changes are forwarded at once and not stored here, so the subclass must keep or
        // persist the value itself.
        mCbNotRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedChanged(buttonView, isChecked);
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass action runs first, then the dialog closes, even if that action
                // opens another screen.
                gotoFollowWX();
                dismiss();
            }
        });
    }

    protected abstract void gotoFollowWX();

    public abstract void checkedChanged(CompoundButton buttonView, boolean isChecked);

}
