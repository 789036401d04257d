/*
 * Shows a "memory reminder" dialog with a highlighted count of knowledge points about to be
 * forgotten. The constructor inflates the layout. setDialog must then be called to fill in the
 * texts and attach the click handlers. Close only dismisses the dialog. Confirm calls the
 * subclass's onClickConfirm and does not dismiss.
 */
package com.galbevio.kbdao.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.DialogReviewReminderBinding;

public abstract class ReviewReminderDialog extends Dialog {
    private final DialogReviewReminderBinding rootViewBind;

    public ReviewReminderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context,  R.style.Theme_CustomDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        rootViewBind = DialogReviewReminderBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(rootViewBind.getRoot());
    }

    public void setDialog(String time){
        rootViewBind.tvTitle.setText("记忆提醒");
        rootViewBind.tvConfirm.setText("立即复习");
        // The count starts at index 2, right after the two-character prefix "你有", which fixes the
        // span offsets below.
        String s = "你有" + time;
        s += " 个知识点即将遗忘，是否先复习回顾，再进行新的学习？";
        SpannableString spannableString=new SpannableString(s);
        // With time "12" (length 2), color and bold cover indices 2–6, that is "12 个" including
        // the space and the measure word.
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(0xff20b18b);
        StyleSpan span =new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(28, true);
        //颜色
        spannableString.setSpan(colorSpan,2,time.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字体加粗
        spannableString.setSpan(span, 2, time.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 28dp size, a dip value because the second argument is true, covers only the count
        // itself, indices 2–4 for "12".
        spannableString.setSpan(sizeSpan, 2, time.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rootViewBind.tvHint.setText(spannableString);
        rootViewBind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootViewBind.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirm(v);
            }
        });
    }

    public abstract void onClickConfirm(View v);
}
