/*
 * Shows a full-width dialog from dialog_hint_permissions whose only handled tap, on ll_dlg,
 * dismisses it.
 */
package com.galbevio.kbdao.home.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbevio.kbdao.R;

public class PermissionsDlg extends AlertDialog {


    public PermissionsDlg(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_permissions);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        // Runs after setContentView so the binding can find ll_dlg in the decor view.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @OnClick({R.id.ll_dlg})
    public void onClick(View view) {
        // Only ll_dlg is bound here; any other view passed in falls to the empty default and
        // leaves the dialog open.
        switch (view.getId()) {
            case R.id.ll_dlg:
                dismiss();
                break;
            default:
        }
    }
}
