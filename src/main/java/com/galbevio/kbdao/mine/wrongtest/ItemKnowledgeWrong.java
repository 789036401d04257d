/*
 * Binds a Chapter to a single-text row showing the chapter name with its total count in full-width
 * brackets, for example "Chapter 1（12）". Tapping the row opens the wrong-question pages for that
 * chapter's course id, chapter id and planned knowledge ids, plus the tagID set on this binder.
 * The owner sets tagID once, and it applies to every row bound afterwards.
 */
package com.galbevio.kbdao.mine.wrongtest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.mine.JumpActivityHelp;

import me.drakeet.multitype.ItemViewBinder;

public class ItemKnowledgeWrong extends ItemViewBinder<Chapter, ItemKnowledgeWrong.ViewHoler> {
    private int tagID;

    public void setTagID(int tagID) {
        this.tagID = tagID;
    }

    /**
     * Inflates the shared item_chapter3 layout and overrides its background for this list.
     */
    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_chapter3, viewGroup, false);
        inflate.setBackgroundResource(R.drawable.shape_background_1);
        return new ViewHoler(inflate);
    }



    @Override
    protected void onBindViewHolder(@NonNull ViewHoler viewHoler, @NonNull Chapter chapter) {
        viewHoler.tvName.setText(chapter.getChapterName()+"（"+chapter.getTotalCount()+"）");

        viewHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tagID is read at click time, so changing it later affects rows that were already
                // bound.
                JumpActivityHelp.jumpToWrongTestPages(viewHoler.itemView.getContext(), chapter.getCourseId(),chapter.getChapterId(),chapter.getPlanedKnowledgeIds(),tagID);
            }
        });
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            // The inflated root itself is cast to TextView, so item_chapter3's root view has to be
            // a TextView.
            tvName = (TextView) itemView;
        }
    }

}
