/*
 * Renders one exam paper row in a RecyclerView list: f inflates the row layout into a ViewHoler
 * that finds its three text views once, and d fills them from a PaperOverview. The row depends on
 * whether the paper has a last score: without one it offers to start the exam, with one it offers
 * to view the report. The click handlers call the abstract startExam or viewReport, so a concrete
 * subclass decides what each action does.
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

import g.a.a.e_2;

public abstract class ItemViewPaper extends e_2<PaperOverview, ItemViewPaper.ViewHoler> {
    public abstract void viewReport(PaperOverview paper);
    public abstract void startExam(PaperOverview paper);

    @NonNull
    @Override
    public ViewHoler f(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed so the root's layout parameters resolve against it, and false
        // leaves attaching the row to the RecyclerView.
        View root = inflater.inflate(2131493085, parent, false);
        return new ViewHoler(root);
    }

    @Override
    public void d(@NonNull final ViewHoler holder, @NonNull final PaperOverview paper) {
        ViewHoler.getTitleView(holder).setText(paper.paperName);

        // Only a null memberScore selects the start-exam branch, and any non-null value shows a
        // score. Both branches set text, colour, background and listener, because a recycled
        // holder keeps whatever the previous paper left on these views.
        if (paper.memberScore == null) {
            ViewHoler.getScoreView(holder).setText("上次得分 — —");
            ViewHoler.getActionButton(holder).setText("开始考试");
            ViewHoler.getActionButton(holder).setTextColor(holder.itemView.getContext().getColor(2131100204));
            ViewHoler.getActionButton(holder).setBackgroundResource(2131230858);
            // Each bind replaces the previous listener, so a click always acts on the paper
            // currently bound to this row.
            ViewHoler.getActionButton(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startExam(paper);
                }
            });
        } else {
            // The score is concatenated as its string form, e.g. a score of 85 shows 上次得分 85分.
            ViewHoler.getScoreView(holder).setText("上次得分 " + paper.memberScore + "分");
            ViewHoler.getActionButton(holder).setText("查看报告");
            ViewHoler.getActionButton(holder).setTextColor(holder.itemView.getContext().getColor(2131099940));
            ViewHoler.getActionButton(holder).setBackgroundResource(2131230857);
            ViewHoler.getActionButton(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewReport(paper);
                }
            });
        }
    }


    /**
     * Caches the row's child views, looked up once per inflated row, so d does no view lookups
     * when a row is rebound.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView scoreView;
        public TextView actionButton;

        public static TextView getTitleView(@NonNull ViewHoler holder) {
            return holder.titleView;
        }

        public static TextView getScoreView(@NonNull ViewHoler holder) {
            return holder.scoreView;
        }

        public static TextView getActionButton(@NonNull ViewHoler holder) {
            return holder.actionButton;
        }

        public ViewHoler(@NonNull View root) {
            super(root);
            bindViews(root);
        }


        /**
         * findViewById returns null when an id is missing from the inflated layout, and d would
         * then throw a NullPointerException on the first bind.
         */
        public final void bindViews(View root) {
            titleView = root.findViewById(R.id.type_view);
            scoreView = root.findViewById(R.id.freedom_tv);
            actionButton = root.findViewById(R.id.up_tv);

        }
    }
}
