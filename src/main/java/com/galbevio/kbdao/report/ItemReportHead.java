/*
 * Draws the header row of the report list. A Report is bound to an inflated item_report_head
 * layout, and its two score fields are written into two text views, each rounded to two decimals
 * with a unit suffix. ReportActivity registers this binder for Report and always puts the Report
 * first in its item list, so this row sits at the top.
 */
package com.galbevio.kbdao.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Report;

import me.drakeet.multitype.ItemViewBinder;

public class ItemReportHead extends ItemViewBinder<Report, ItemReportHead.ViewHoler> {

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_report_head, viewGroup, false);
        return new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler viewHoler, @NonNull Report report) {
        // %.2f rounds to two places and follows the default locale, so 7.5 shows as "7.50分" but
        // may use a comma as the separator in some locales. The next line formats the other score
        // the same way.
        viewHoler.mTvContent1.setText(String.format("%.2f", report.userTodaySupplyScore) + "分");
        viewHoler.mTvContent2.setText(String.format("%.2f", report.userToSupplementedScore) + "分");

    }
    private class ChoseKnowPointCategoryListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Looks every view up once when the holder is created, so each bind only sets text on cached
     * references.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder  {
        private ImageView mIvChoosePointCategory;
        private TextView mTvChoosePointCategory;

        private ConstraintLayout mClScore;
        private TextView mTvTitle1;
        private TextView mTvContent1;
        private ImageView mIvDivider;
        private TextView mTvTitle2;
        private TextView mTvContent2;
        private TextView mTvHint;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mClScore = itemView.findViewById(R.id.cl_score);
            mTvTitle1 = itemView.findViewById(R.id.tv_title1);
            mTvContent1 = itemView.findViewById(R.id.tv_content1);
            mIvDivider = itemView.findViewById(R.id.iv_divider);
            mTvTitle2 = itemView.findViewById(R.id.tv_title2);
            mTvContent2 = itemView.findViewById(R.id.tv_content2);
            mTvHint = itemView.findViewById(R.id.tv_hint);
            mIvChoosePointCategory = itemView.findViewById(R.id.iv_choose_point_category);
            mTvChoosePointCategory = itemView.findViewById(R.id.tv_choose_point_category);
        }
    }
}
