/*
 * Binds a Chapter to a list row showing its name, how many of its questions are done out of the
 * total, and a second line that depends on progress. Once any question is done, that line shows
 * the correct rate; before that, it shows a suggested time in minutes. The row's go-to-tests view
 * reports the bound chapter through ChapterViewCallback, which must be set through setCallback
 * beforehand.
 */
package com.galbevio.kbdao.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;

import me.drakeet.multitype.ItemViewBinder;

public class IVChapterTest extends ItemViewBinder<Chapter, IVChapterTest.ViewHoler> {
    /**
     * Null until setCallback runs; while it is null, taps on the go-to-tests view are ignored.
     */
    ChapterViewCallback chapterViewCallback;

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_chapter2, parent, false);
        view.setBackgroundResource(R.drawable.shape_background_1);
        return new ViewHoler(view);
    }

    public void setCallback(ChapterViewCallback chapterViewCallback) {
        this.chapterViewCallback = chapterViewCallback;
    }


    @Override
    protected void onBindViewHolder(ViewHoler holer, Chapter chapter) {
        holer.mTvTitle.setText(chapter.getChapterName());
        holer.mTvState.setText("答题：" + chapter.getDoneCount() + "/" + chapter.getTotalCount());
        if (chapter.getDoneCount() > 0) {
            // Only reached when doneCount > 0, so the division never divides by zero. The int cast
            // truncates: 7 correct of 9 done gives 77.77..., shown as 77%.
            holer.mTvTime.setText("正确率：" + (int) (Float.valueOf(chapter.getCorrectCount()) / Float.valueOf(chapter.getDoneCount()) * 100) + "%");
        } else {
            // Estimated time in seconds, rounded to the nearest minute
            int estimateExamTimeCount = chapter.getEstimateExamTimeCount();
            int i = estimateExamTimeCount / 60;
            // Worked values: 150 s gives 2 with remainder 30, so 3 min; 89 s gives 1 with
            // remainder 29, so 1 min; 0 s gives 0 min.
            if (estimateExamTimeCount % 60 >= 30) {
                i++;
            }
            holer.mTvTime.setText("推荐用时：" + i + "min");
        }
        // A new listener is attached on every bind and captures this bind's chapter, so a recycled
        // holder reports the chapter it currently shows.
        holer.mTvGoTests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chapterViewCallback != null)
                    chapterViewCallback.clickItem(chapter);
            }
        });
    }

    public interface ChapterViewCallback {
        void clickItem(Chapter chapter);
    }


    /**
     * Looks up the four text views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView mTvGoTests;
        private TextView mTvTitle;
        private TextView mTvState;
        private TextView mTvTime;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mTvGoTests = itemView.findViewById(R.id.tv_go_tests);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvState = itemView.findViewById(R.id.tv_state);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
