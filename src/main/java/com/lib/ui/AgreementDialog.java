/*
 * Shows a cancelable consent dialog whose message text holds two colored, underline-free links,
 * each opening a separate screen through JumpActivityHelp. The constructor inflates the layout,
 * builds the linked message in getClickableSpan, and wires the two buttons straight to the
 * caller's OnAgreementListener. Neither button dismisses the dialog itself, so the listener
 * decides when to close it.
 */
package com.lib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.JumpActivityHelp;

public class AgreementDialog extends Dialog {
    private Context mContext;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private View mDialogView;
    private TextView text;


    /**
     * The listener is used in the click handlers without a null check, so it must be non-null.
     * Link taps cast the context to Activity, so it must be an Activity.
     */
    public AgreementDialog(@NonNull Context context, OnAgreementListener onAgreementListener) {
        super(context, R.style.Theme_CustomDialog);
        mContext = context;
        setCancelable(true);
        initView(onAgreementListener);
    }

    /**
     * 初始化布局
     * 在这里完成布局的初始化，并且设置点击事件
     */
    private void initView(OnAgreementListener agreementListener) {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agreement, null);
        mTvConfirm = mDialogView.findViewById(R.id.tv_confirm);
        mTvCancel = mDialogView.findViewById(R.id.tv_cancel);
        text = mDialogView.findViewById(butterknife.R.id.text);
        setContentView(mDialogView);

        // The movement method set next is what routes taps to the ClickableSpans; without it the
        // links render colored but do nothing.
        text.setText(getClickableSpan());

        text.setMovementMethod(LinkMovementMethod.getInstance());

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementListener.onConfirm();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementListener.onCancel();
            }
        });
    }

    /**
     * The offsets index into the literal below. 21..30 covers the first bracketed title, from its
     * opening 《 at index 21 through its closing 》 at 29, and 31..39 covers the second title up to
     * its closing 》 at 38. Any edit to the text must move these offsets with it.
     */
    private SpannableString getClickableSpan() {
        String str = "为了更好地保障您的合法权益，请您阅读并同意《考霸岛用户协议》、《用户隐私政策》";

        SpannableString spannableString = new SpannableString(str);
        //设置可点击文字（无下划线）
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // This casts the stored context to Activity, unlike the second link, which passes
                // the context as it is.
                JumpActivityHelp.jumpToYHXY((Activity) mContext, 0);
            }
        }, 21, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.main_color)), 21, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置可点击文字（无下划线）
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                JumpActivityHelp.jumpToYSZC2(mContext);

            }
        }, 31, 39, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.main_color)), 31, 39, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each range carries a ClickableSpan and a ForegroundColorSpan with the same bounds, so
        // color and tap area always match.
        return spannableString;
    }

    /**
     * The dialog calls back on button taps and leaves dismissing to the implementer.
     */
    public interface OnAgreementListener {
        void onConfirm();

        void onCancel();
    }
}
