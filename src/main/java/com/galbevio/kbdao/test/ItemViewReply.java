/*
 * Shows numbered answer cells, six to a row as its own comment says, each styled by the item's
 * answer state. In STUDY mode a cell shows whether the answer is missing, right or wrong, and in
 * TEST mode only whether one was given. Cells in the same row as the constructor's position get a
 * larger bottom margin. Taps are passed to onItemClick, which subclasses supply.
 */
package com.galbevio.kbdao.test;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.data.model.TestType;

import shared.app.core.data.model.AnswerItem;
import shared.app.core.util.DimensUtil;

import g.a.a.e_2;

public abstract class ItemViewReply extends e_2<AnswerItem, ItemViewReply.ViewHoler> {

    /**
     * Set at construction, and it chooses which styling rules d applies.
     */
    public TestType type;
    /**
     * A 1-based number whose row of six is compared with each cell's row. Every cell in that row
     * gets the larger bottom margin.
     */
    public int position;

    public ItemViewReply(TestType type,int position) {
        super();
        this.type = type;
        this.position = position;
    }

    @NonNull
    @Override
    public ViewHoler f(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(2131493048, parent, false);
        ViewHoler viewHoler = new ViewHoler(inflate);
        return viewHoler;
    }

    //每行6个，计算所在行
    public final int getPageOf(int position) {
        // Gives position divided by 6, rounded up, for 1-based numbers. For example, 6 gives 1, 7
        // gives 2, 12 gives 2, 13 gives 3, and 0 gives 0.
        if (position % 6 > 0) {
            return position / 6 + 1;
        } else {
            return position / 6;
        }
    }

    @Override
    public void d(@NonNull final ViewHoler holder, @NonNull final AnswerItem item) {

        // Both sides use 1-based numbers, since the shown number is c(holder) + 1. Example: with
        // position 8 (row 2), cells numbered 7 to 12 get 93dp below them and the rest get 20dp.
        // Both branches set a 36dp height.
        if (getPageOf(position) == getPageOf(c(holder) + 1)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPx(ViewHoler.getNumber(holder).getContext(), 36));
            layoutParams.setMargins(0, 0, 0, DimensUtil.dpToPx(holder.itemView.getContext(), 93));
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPx(ViewHoler.getNumber(holder).getContext(), 36));
            layoutParams.setMargins(0, 0, 0, DimensUtil.dpToPx(holder.itemView.getContext(), 20));
            holder.itemView.setLayoutParams(layoutParams);
        }

        //得到当前位置 + 1
        ViewHoler.getNumber(holder).setText((c(holder) + 1) + "");

        // TestType values other than STUDY and TEST leave the background and text color as they
        // were.
        if (type == TestType.STUDY) {
            d.e.a.e_2.e(item.userAnswer);
            d.e.a.e_2.e(item.rightAnswer + "--------------");

            // A null or empty userAnswer counts as unanswered. Otherwise the string must equal
            // rightAnswer exactly to get the correct style.
            if (TextUtils.isEmpty(item.userAnswer)) {
                ViewHoler.getNumber(holder).setBackgroundResource(2131230882);
                ViewHoler.getNumber(holder).setTextColor(ViewHoler.getNumber(holder).getContext().getColor(2131099800));
            } else if (item.userAnswer.equals(item.rightAnswer)) {
                //正确
                ViewHoler.getNumber(holder).setBackgroundResource(2131230888);
                ViewHoler.getNumber(holder).setTextColor(ViewHoler.getNumber(holder).getContext().getColor(2131100036));
            } else {
                ViewHoler.getNumber(holder).setBackgroundResource(2131230892);
                ViewHoler.getNumber(holder).setTextColor(ViewHoler.getNumber(holder).getContext().getColor(2131100036));
            }
        } else if (type == TestType.TEST) {
            // Answers are not checked against rightAnswer here, so right and wrong answers look
            // the same.
            if (TextUtils.isEmpty(item.userAnswer)) {
                ViewHoler.getNumber(holder).setBackgroundResource(2131230882);
                ViewHoler.getNumber(holder).setTextColor(ViewHoler.getNumber(holder).getContext().getColor(2131099800));
            } else {
                //如果答案不为空，显示背景色
                ViewHoler.getNumber(holder).setBackgroundResource(2131230888);
                ViewHoler.getNumber(holder).setTextColor(ViewHoler.getNumber(holder).getContext().getColor(2131100036));
            }
        }
        //点击回调：视图、序号、数据
        ViewHoler.getNumber(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c(holder) is evaluated when the tap happens, not when the row was bound.
                onItemClick(v, c(holder), item);
            }
        });
    }

    /**
     * Subclasses decide what a cell tap does. They receive the view, the value of c(holder) at tap
     * time, and the bound item.
     */
    public abstract void onItemClick(View v, int position, AnswerItem item);

    /**
     * Holds only the number cell, which is looked up once per holder.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        public TextView numberView;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(View itemView) {
            numberView = (TextView) itemView.findViewById(2131297347);
        }

        public static TextView getNumber(ViewHoler holder) {
            return holder.numberView;
        }

    }

}
