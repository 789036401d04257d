/*
 * Renders a collected Chapter as a single text row showing its name and collected count. Tapping
 * the row opens that chapter's collected questions through JumpActivityHelp. The row layout's root
 * view is itself the TextView that holds the label.
 */
package com.galbevio.kbdao.mine.collect;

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

public class ItemCollect_Chapter extends ItemViewBinder<Chapter, ItemCollect_Chapter.ViewHoler> {
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)  {
       View  view = inflater.inflate(R.layout.item_chapter3, parent, false);
        view.setBackgroundResource(R.drawable.shape_background_1);
       return  new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Chapter chapter) {
        // Name and count are joined with full-width parentheses; for example, name "Algebra" with
        // count 12 shows "Algebra（12）".
        holder.tvName.setText(chapter.getChapterName()+"（"+chapter.count+"）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    JumpActivityHelp.jumpToQuestionsFromCollectedChapter(holder.itemView.getContext(),chapter.getChapterId());
            }
        });
    }

    public static class ViewHoler extends RecyclerView.ViewHolder{

        private TextView tvName;


        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            // The root of item_chapter3 must be a TextView, or this cast throws
            // ClassCastException.
            tvName = (TextView)itemView;
        }
    }
}
