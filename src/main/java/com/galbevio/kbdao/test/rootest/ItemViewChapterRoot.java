/*
 * Renders a Chapter as a single clickable TextView row showing its name with done and total
 * counts, and passes clicks to an optional ChapterClickListener.
 */
package com.galbevio.kbdao.test.rootest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;

import g.a.a.e_2;

public class ItemViewChapterRoot extends e_2<Chapter, ItemViewChapterRoot.ViewHoler> {
    public ChapterClickListener listener;

    @Override
    @NonNull
    public ViewHoler f(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Rows are inflated from item_chapter, given a selector background and wrapped in a
        // ViewHoler.
        View view = layoutInflater.inflate(R.layout.item_chapter,viewGroup,false);
        view.setBackgroundResource(R.drawable.selector_bg);
        return new ViewHoler(view);
    }

    @Override
    public void d(@NonNull ViewHoler viewHoler, @NonNull final Chapter chapter) {
        // The text is the name followed by full-width brackets holding done/total, so a chapter
        // with 3 of 10 done shows as name（3/10）.
        viewHoler.titleView.setText(chapter.getChapterName()+"（"+chapter.getDoneCount()+"/"+chapter.getTotalCount()+"）");
        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a null listener makes the click do
                // nothing, and calling setListener after binding still takes effect.
                if(listener != null){
                    listener.onChapterClick(chapter);
                }
            }
        });
    }

    public void setListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHoler extends RecyclerView.ViewHolder{
        public TextView titleView;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
        }

        public final void bindView(View itemview) {
            // The inflated root itself is cast to TextView, so the root of item_chapter must be a
            // TextView or construction throws ClassCastException.
            titleView = (TextView)itemview;
        }
    }

    public interface ChapterClickListener{
        void onChapterClick(Chapter chapter);
    }
}
