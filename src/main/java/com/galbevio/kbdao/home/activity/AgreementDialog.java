/*
 * Shows a cancelable agreement dialog and reports acceptance through the subclass's agreed(). If
 * agreement1 is null or empty, which is always the case with the one-argument constructor, the
 * content uses setAgreement3. Otherwise setAgreement4 receives both strings. Confirming dismisses
 * the dialog and then calls agreed(). The cancel button, a back press or an outside cancel only
 * dismisses it.
 */
package com.galbevio.kbdao.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.SpanStringHelperKt;
import com.galbevio.kbdao.databinding.DialogAgreement2Binding;

public abstract class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        this(context, null, null);
    }

    public AgreementDialog(Context context, String agreement1, String agreement2) {
        super(context, R.style.Theme_CustomDialog3);
        setCancelable(true);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
        
        DialogAgreement2Binding binding = DialogAgreement2Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        
        if (TextUtils.isEmpty(agreement1)) {
            SpanStringHelperKt.setAgreement3(binding.tvContent, getContext());
        } else {
            SpanStringHelperKt.setAgreement4(binding.tvContent, getContext(), agreement1, agreement2);
        }

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is requested before agreed() runs, so the callback can open other UI
                // without this dialog staying up.
                dismiss();
                agreed();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public abstract void agreed();
}
