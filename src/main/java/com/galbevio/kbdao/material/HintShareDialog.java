/*
 * Abstract dialog that shows a fixed hint to share to a group in order to download for free, with
 * two buttons whose actions subclasses supply. The constructor applies the custom theme and cancel
 * settings, inflates the layout and sets the colored hint text. It then wires the left button to
 * `jumpToKaitongVIP` and the right button to `shareToWx`.
 */
package com.galbevio.kbdao.material;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galbevio.kbdao.R;

/**
 * @Desc 提示: 分享到微信群弹窗
 *
 */
public abstract class HintShareDialog extends Dialog {

    private View mDialogView;
    private TextView mTvHint;
    private TextView mTvLeft;
    private TextView mTvRight;

    public HintShareDialog(Context context,
                           boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        // Cancelable and cancel listener are set before the content is built, so a cancel at any
        // point reaches the listener.
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
        initView();

        // The text is cleared first so the styled string appended below is the only content.
        mTvHint.setText("");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF20B18B);
        SpannableString string = new SpannableString("分享到 会计备考微信群\n免费下载");
        // Indices 4 to 10 (end index 11 excluded) color the seven characters after the first
        // space, stopping before the line break.
        string.setSpan(colorSpan, 4, 11, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHint.append(string);

        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToKaitongVIP();
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx();
            }
        });
    }

    private void initView() {
        // Inflated without a parent, so the dialog's content view comes only from this layout.
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_share, null);
        mTvHint = mDialogView.findViewById(R.id.tv_hint);
        mTvLeft = mDialogView.findViewById(R.id.tv_left);
        mTvRight = mDialogView.findViewById(R.id.tv_right);
        setContentView(mDialogView);

    }
    /**
     * Exposes the hint view so callers can replace the default text.
     */
    public TextView getmTvHint() {
        return mTvHint;
    }

    /**
     * 跳转解锁Vip
     */
    public abstract void jumpToKaitongVIP();

    /**
     * 分享微信
     */
    public abstract void shareToWx();

}
