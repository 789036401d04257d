/*
 * Binds Chapter items into test rows that show the chapter name, progress as done/total, and one
 * statistic. Once any question is answered the statistic is the accuracy percentage; before that
 * it is the recommended time in minutes. A tap on the row's action view goes to the listener set
 * through setOnChapterClickListener, and nothing happens if none is set.
 */
package com.galbevio.kbdao.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;

import me.drakeet.multitype.ItemViewBinder;

public class IVChapterTest extends ItemViewBinder<Chapter, IVChapterTest.ViewHoler> {
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Chapter chapter) {
        holder.titleView.setText(chapter.getChapterName());
        holder.progressView.setText("答题：" + chapter.getDoneCount() + "/" + chapter.getTotalCount());
        if(chapter.getDoneCount()>0){
            // Float division keeps the fraction before it is scaled, and the cast then truncates:
            // 7 correct of 9 done gives 77.77…, which shows as 77%. The guard above keeps the done
            // count from being zero here.
            holder.statsView.setText("正确率：" + (int)(Float.valueOf(chapter.getCorrectCount())/Float.valueOf(chapter.getDoneCount()) * 100) + "%");
        }else {
            // round the recommended seconds to the nearest minute
            int eSeconds = chapter.getRecommendedSeconds();
            // For example, 150 seconds gives 2 minutes with 30 left over, which rounds up to 3;
            // 149 seconds leaves 29 over and stays at 2.
            int eMinutes = eSeconds/60;
            if(eSeconds%60>=30){
                eMinutes += 1;
            }
            holder.statsView.setText("推荐用时：" + eMinutes + "min");
        }

        // Only the action view reacts to taps, and the listener field is read at click time, so a
        // listener set after binding still takes effect.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onChapterClick(chapter);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chapter_single_method, parent, false);
        view.setBackgroundResource(R.drawable.ripple);
        ViewHoler holer = new ViewHoler(view);
        return holer;
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView actionView;
        private TextView titleView;
        private TextView progressView;
        private TextView statsView;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            actionView = itemView.findViewById(R.id.action_view);
            titleView = itemView.findViewById(R.id.chapter_title_view);
            progressView = itemView.findViewById(R.id.chapter_finishied_count_view);
            statsView = itemView.findViewById(R.id.chapter_stats_view);
        }
    }

    public interface OnChapterClickListener{
        void onChapterClick(Chapter chapter);
    }

    /**
     * One listener is shared by every row this binder binds; while it is null, taps are ignored.
     */
    public OnChapterClickListener clickListener;

    public void setOnChapterClickListener(OnChapterClickListener listener){
        clickListener = listener;
    }
}
