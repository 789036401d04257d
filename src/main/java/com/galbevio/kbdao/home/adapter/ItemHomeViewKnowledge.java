/*
 * Binds HomeKnowledge entries in a multitype list to one row layout that holds two alternative
 * sections: a chapter and video section for type ids 1 and 2, and a test section for type id 3.
 * Binding fills the visible section's labels and progress bars from the item's nullable counts,
 * hiding each widget whose data is missing or zero. Clicks, long clicks and touches go to the
 * abstract methods, so a subclass decides what they do; the position passed is looked up from the
 * holder when the event happens.
 */
package com.galbevio.kbdao.home.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.TimeUtils;
import com.galbevio.kbdao.home.bean.HomeKnowledge;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 知识点
 */
public abstract class ItemHomeViewKnowledge extends ItemViewBinder<HomeKnowledge, ItemHomeViewKnowledge.ViewHoler> {

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_plan, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(ViewHoler holder, final HomeKnowledge item) {

        LogUtils.e("-----" + Module.getIns().getDataAPI().getHomeManager().getChapters().size());
        // Types 1 and 2 share the chapter section and hide the test section; a type id other than
        // 1, 2 or 3 changes neither section's visibility, so the row keeps whatever the holder's
        // previous binding left.
        if (item.getTypeId() == 1||item.getTypeId() == 2) {
            holder.test_view.setVisibility(View.GONE);
            holder.ll_chapter.setVisibility(View.VISIBLE);
            // The down icon shows only when the full-score flag is non-zero.
            if (item.getUserFullScorFlag() == 0) {

                holder.ic_down.setVisibility(View.GONE);
            } else {

                holder.ic_down.setVisibility(View.VISIBLE);
            }

            holder.chapter_title_no.setText(item.getCurrentSeqNo() + ".");
            // When the name is null the title is left as it is, so a recycled holder keeps its
            // previous text.
            if (item.getKnowledgeName() != null) {

                holder.chapter_title.setText(" " + item.getKnowledgeName());
            }
            if (item.getVideoDuration() != null) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText("时长：" + TimeUtils.getInstance().timeConversion(item.getVideoDuration()));
            } else {

                holder.time.setVisibility(View.GONE);
            }

            if ((item.getTagName() != null && !item.getTagName().isEmpty())) {

                holder.tag_name.setVisibility(View.VISIBLE);
                holder.tag_name.setText(item.getTagName());
            } else {

                holder.tag_name.setVisibility(View.GONE);
            }
            if (item.getKnowledgeScore() != null && item.getKnowledgeScore() > 0) {
                holder.score.setVisibility(View.VISIBLE);
                holder.score.setText(item.getKnowledgeScore() + "分");
            } else {
                holder.score.setVisibility(View.GONE);
            }
            // Question progress needs both counts and a non-zero total; the bar's max is the
            // total, so 3 done of 12 shows 3/12 with the bar a quarter full.
            if ((item.getDoneQuestionCount() != null && item.getQuestionCount() != null) && item.getQuestionCount() != 0) {

                holder.doquest.setText(item.getDoneQuestionCount() + "/" + item.getQuestionCount());
                holder.doquestbar.setMax(item.getQuestionCount());
                holder.doquestbar.setProgress(item.getDoneQuestionCount());
                holder.doquestbar.setVisibility(View.VISIBLE);
                holder.tv_muti.setVisibility(View.VISIBLE);
            } else {

                holder.doquestbar.setVisibility(View.GONE);
                holder.tv_muti.setVisibility(View.GONE);
            }
            // A zero duration is excluded so that the percentage never divides by it.
            if ((item.getLearnedVideoDuration() != null && item.getVideoDuration() != null) && item.getVideoDuration() != 0) {
                // The label rounds a floating-point percentage while the bar uses integer
                // division: 45 learned of 120 gives 37.5, shown as 38%, while the bar gets 4500 /
                // 120 = 37.
                double baifenbi = 100 * 1.0 * item.getLearnedVideoDuration() / item.getVideoDuration();
                holder.videobaifenbi.setText(Math.round(baifenbi) + "%");
                holder.videobaifenbibar.setProgress(item.getLearnedVideoDuration() * 100 / item.getVideoDuration());
                holder.videobaifenbibar.setMax(100);
                holder.videobaifenbibar.setVisibility(View.VISIBLE);
                holder.tv_video.setVisibility(View.VISIBLE);
            } else {

                holder.tv_video.setVisibility(View.GONE);
                holder.videobaifenbi.setText("");
                holder.videobaifenbibar.setVisibility(View.GONE);
            }
            // tag_num reuses the question total as its count, with the same null and zero guard as
            // the question progress bar.
            if (item.getQuestionCount() != null && item.getQuestionCount() != 0) {

                holder.tag_num.setVisibility(View.VISIBLE);
                holder.tag_num.setText("考法*" + item.getQuestionCount());
            } else {

                holder.tag_num.setVisibility(View.GONE);
            }
        } else if (item.getTypeId() == 3) {

            holder.ll_chapter.setVisibility(View.GONE);
            holder.test_view.setVisibility(View.VISIBLE);
            if (item.getKnowledgeName() != null) {

                holder.test_title.setText(item.getKnowledgeName());
            }

            // Once any exam is done the line shows accuracy, so 7 correct of 9 gives 77.8, rounded
            // to 78%; otherwise the estimated time is divided by 60 with integer truncation, so
            // 150 shows 2min, and with neither value the text is left unchanged.
            if (item.getDoneExamCount() != null && item.getDoneExamCount() > 0) {
                double baifenbi = 100 * 1.0 * item.getDoneCorrectExamCount() / item.getExamCount();
                holder.test_time.setText("正确率：" + Math.round(baifenbi) + "%");
            } else if (item.getEstimateExamTime() != null) {
                holder.test_time.setText("推荐用时：" + (item.getEstimateExamTime() / 60) + "min");
            }

            // Missing counts default to 0, so an item with no exam data shows 0/0.
            int totalData = 0;
            int doneData = 0;

            if (item.getExamCount() != null) totalData = item.getExamCount();
            if (item.getDoneExamCount() != null) doneData = item.getDoneExamCount();
            holder.test_dati.setText("答题：" + doneData + "/" + totalData);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is looked up from the holder when the click happens, not captured
                // during bind.
                int position = getPosition(holder);

                clickItem(item, position);


            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Test rows ignore a long press but still consume it by returning true; for other
                // rows planId is parsed as an int, which throws NumberFormatException when it is
                // not numeric.
                if (item.getTypeId() != 3) {

                    int position = getPosition(holder);
                    longClickItem(holder.itemView, item.getTypeId(), Integer.parseInt(item.getPlanId()), item.getLearning(), position);
                }
                return true;
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                touchListener(view, event);
                // Returning false lets the click and long-click listeners still receive the
                // gesture after touchListener has seen it.
                return false;

            }
        });

    }


    public abstract void clickItem(HomeKnowledge item, int postion);

    /**
     * Receives the type id as planType, the parsed planId and the learning flag; it is never
     * called for type 3.
     */
    public abstract void longClickItem(View v, int planType, int planId, boolean learning, int postion);

    public abstract void touchListener(View view, MotionEvent event);

    public static class ViewHoler extends RecyclerView.ViewHolder {

        TextView doquest;
        ProgressBar doquestbar;
        ProgressBar videobaifenbibar;
        TextView videobaifenbi;
        TextView tag_name;
        TextView score;
        TextView time;
        TextView chapter_title;
        TextView title;
        RelativeLayout test_view;
        TextView test_title;
        TextView test_dati;
        TextView test_time;
        RelativeLayout ll_chapter;
        ImageView ic_down;
        TextView chapter_title_no;
        TextView tv_muti;
        TextView tag_num, tv_video;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Each widget is found once per holder; some ids belong to the chapter section and others
         * to the test section of the same layout.
         */
        private void initView(View itemView) {
            title = itemView.findViewById(R.id.title);
            chapter_title = itemView.findViewById(R.id.chapter_title);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            tag_name = itemView.findViewById(R.id.tag_name);
            videobaifenbibar = itemView.findViewById(R.id.videobaifenbibar);
            videobaifenbi = itemView.findViewById(R.id.videobaifenbi);
            doquestbar = itemView.findViewById(R.id.doquestbar);
            doquest = itemView.findViewById(R.id.doquest);
            test_view = itemView.findViewById(R.id.test_view);
            test_title = itemView.findViewById(R.id.test_title);
            test_dati = itemView.findViewById(R.id.test_dati);
            test_time = itemView.findViewById(R.id.test_time);
            ll_chapter = itemView.findViewById(R.id.ll_chapter);
            ic_down = itemView.findViewById(R.id.ic_down);
            chapter_title_no = itemView.findViewById(R.id.chapter_title_no);
            tv_muti = itemView.findViewById(R.id.tv_muti);
            tag_num = itemView.findViewById(R.id.tag_num);
            tv_video = itemView.findViewById(R.id.tv_video);

        }

    }
}
