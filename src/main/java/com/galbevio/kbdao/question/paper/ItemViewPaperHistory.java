/*
 * Binds PaperOverview items into list rows for a MultiTypeAdapter. Each row shows the paper name,
 * the last score and one action button. A null memberScore means there is no score yet, so the
 * button starts the test; otherwise the score is shown and the button opens the report. Subclasses
 * supply what the two actions do through startTest and gotoTestReport.
 */
package com.galbevio.kbdao.question.paper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.paper.model.PaperOverview;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemViewPaperHistory extends ItemViewBinder<PaperOverview, ItemViewPaperHistory.ViewHoler> {
    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_paper_overview, parent, false);
        return new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(ViewHoler holder, PaperOverview item) {
        holder.mTvTitle.setText(item.paperName);
        // With no score, the fixed dash text is shown, and the button is white text on the high3
        // background and leads to startTest.
        if (item.memberScore == null) {
            holder.mTvContent.setText("上次得分 — —");
            holder.mTvTo.setText("开始考试");
            holder.mTvTo.setTextColor(holder.itemView.getContext().getColor(R.color.white));
            // Text colour, background and click listener are set in both branches, so a recycled
            // holder never keeps the other branch's look or action.
            holder.mTvTo.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            holder.mTvTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTest(item);
                }
            });
        } else {
            // For example, a memberScore of 85 is shown as 85 between the fixed prefix and unit
            // text.
            holder.mTvContent.setText("上次得分 " + item.memberScore + "分");
            holder.mTvTo.setText("查看报告");
            holder.mTvTo.setTextColor(holder.itemView.getContext().getColor(R.color.main_color));
            holder.mTvTo.setBackgroundResource(R.drawable.bg_1234_large_noside_high2);
            holder.mTvTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTestReport(item);
                }
            });
        }
    }

    /**
     * Called with the bound item when the button on an unscored paper is tapped.
     */
    public abstract void startTest(PaperOverview paperOverview);

    /**
     * Called with the bound item when the button on a scored paper is tapped.
     */
    public abstract void gotoTestReport(PaperOverview paperOverview);


    /**
     * Holds the title, score and action text views so binding does not look them up again.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvContent;
        private TextView mTvTo;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTo = (TextView) view.findViewById(R.id.tv_to);
        }
    }
}
