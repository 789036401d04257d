package com.galbevio.kbdao.base.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbevio.kbdao.R;

/**
 * 确认对话框：一段说明文字和一个确定按钮
 */
public class ConfirmDlg extends AlertDialog {
    @BindView(R.id.help_text)
    TextView help_text;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;

    private String helpText;

    /**
     * helpText: null or "" keeps the text of the layout.
     */
    public ConfirmDlg(Context context, String helpText) {
        super(context, R.style.dialog);
        this.helpText = helpText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Bind only after setContentView: the binding looks up views in the window's decor view.
        ButterKnife.bind(this);
        if (helpText != null && !helpText.isEmpty()) {
            help_text.setText(helpText);
        }
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(int dip, Context context) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
