/*
 * Shows a cancelable full-width dialog with a message and optional confirm and cancel buttons. The
 * constructor only stores texts, flags and listeners; onCreate builds the UI from the
 * dialog_bottom layout, binds its views, applies the stored values and wires the clicks. Each
 * button dismisses the dialog first and then runs the caller's listener, if one was given. A tap
 * on the outer layout closes the dialog, while taps on the inner content area are swallowed.
 */
package com.galbevio.kbdao.base.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbevio.kbdao.R;

/**
 * 底部对话框
 */

public class BottomDlg extends AlertDialog {
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.confirm_text)
    TextView confirm_text;
    @BindView(R.id.cancel_text)
    TextView cancel_text;
    @BindView(R.id.line)
    TextView line;

    @BindView(R.id.login_dlg)
    RelativeLayout login_dlg;

    @BindView(R.id.re_content)
    RelativeLayout re_content;

    String title;
    String content;
    String confirm;
    String cancel;
    boolean confirmGone;
    boolean cancelGone;

    private View.OnClickListener onOkClickListener = null;
    private View.OnClickListener onCancleClickListener = null;

    private Context context;


    /**
     *  content:不为null或者""才会更改，否则按照layout里的显示
     *  confirm 确定,
     *  cancel  取消,
     *  confirmGone： true不显示确认
     *  cancelGone：true不显示取消
     *
     * */
    public BottomDlg(Context context, String title, String content, String confirm, String cancel, boolean confirmGone, boolean cancelGone, View.OnClickListener onOkClickListener, View.OnClickListener onCancleClickListener) {
        // The R.style.dialog theme is passed to AlertDialog, so the window style comes from that
        // resource, not the default alert theme.
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
        this.confirmGone = confirmGone;
        this.cancelGone = cancelGone;
        // A null listener leaves the field null; the click handlers check for null, so a button
        // without a listener just dismisses.
        if (onCancleClickListener != null) {
            this.onCancleClickListener = onCancleClickListener;
        }
        if (onOkClickListener != null) {
            this.onOkClickListener = onOkClickListener;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_bottom);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Binding must come after setContentView because the views are looked up in the window's
        // decor view; before this call every bound field is null.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Texts override the layout only when non-null and non-empty; passing content "" keeps
        // whatever message the layout defines.
        if (content != null && !content.isEmpty()) {
            dialog_content.setText(content);
        }
        if (confirm != null && !confirm.isEmpty()) {
            confirm_text.setText(confirm);
        }
        if (cancel != null && !cancel.isEmpty()) {
            cancel_text.setText(cancel);
        }
        // The divider is hidden if either button is hidden; for example confirmGone true and
        // cancelGone false leaves only cancel, with no line.
        if (confirmGone) {
            confirm_text.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        if (cancelGone) {
            cancel_text.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the caller's listener runs, and the listener
                // receives the clicked TextView.
                BottomDlg.this.dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onClick(view);
                }
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDlg.this.dismiss();
                if (onCancleClickListener != null) {
                    onCancleClickListener.onClick(view);
                }
            }
        });
        // Taps on the outer layout around the content close the dialog.
        login_dlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 拦截内容区域的点击，避免触发外层的关闭
        re_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Converts dp to pixels with the display density of the given context and truncates toward
     * zero; for example 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    public static int dip2px(int dipValue, Context mContext) {
        DisplayMetrics disp = mContext.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, disp);
    }
}
