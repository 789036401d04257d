/*
 * Shows a welcome dialog whose comment view carries the member number passed to the constructor.
 * Its single confirm view only dismisses the dialog.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

/**
 * 欢迎弹框：显示会员号,确定按钮
 */
public class HintWelcomeDialog extends Dialog {
    private String       memberNo;
    private TextView     mTvConfirm;
    private View         mDialogView;
    private Context      context;
    private TextView     comment;
    private TextView     comment2;

    public HintWelcomeDialog(Context context, String memberNo) {
        super(context, R.style.Theme_CustomDialog);
        // Assigned before initView runs, since initView reads it to fill the comment view. There
        // is no later update path.
        this.memberNo = memberNo;
        this.context = context;
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_welcom, null);
        mTvConfirm = mDialogView.findViewById(R.id.confirm);
        comment = mDialogView.findViewById(R.id.comment);
        comment2 = mDialogView.findViewById(R.id.comment2);
        comment.setText(memberNo);
        // Letter spacing is measured in ems, so 0.1f adds a tenth of the text size between
        // characters.
        comment2.setLetterSpacing(0.1f);
        setContentView(mDialogView);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
