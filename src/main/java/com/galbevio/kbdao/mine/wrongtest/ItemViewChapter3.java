/*
 * Binds Chapter items into single-text rows whose root view is itself the TextView. Each row shows
 * the chapter name and its total count, and a tap opens that chapter's wrong-test screen with its
 * course id, chapter id and test type.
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
import lib.core.app.nav.Navigator;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewChapter3 extends ItemViewBinder<Chapter, ItemViewChapter3.ViewHoler> {
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Chapter chapter) {
        // For example, a chapter named N with a total count of 12 shows as N（12）, with full-width
        // parentheses.
        holder.titleView.setText(chapter.getChapterName() + "（" + chapter.getTotalCount() + "）");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openChapterWrongTest(holder.itemView.getContext(),
                        chapter.getCourseId(), chapter.getChapterId(),
                        chapter.getTestType());
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_chapter_small, parent, false);
        view.setBackgroundResource(R.drawable.ripple);
        ViewHoler holer = new ViewHoler(view);
        return holer;
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);

            bindView(itemView);
        }

        private void bindView(View itemView) {
            // The cast needs the root of item_chapter_small to be a TextView, since the whole item
            // view is treated as the title; any other root type throws ClassCastException when the
            // holder is created.
            titleView = (TextView)itemView;
        }
    }
}
