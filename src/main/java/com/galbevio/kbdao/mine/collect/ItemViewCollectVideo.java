/*
 * Binds Collect items into rows of a multitype RecyclerView list. onCreateViewHolder inflates the
 * row and gives it a ripple background, and the ViewHoler looks up its text views once.
 * onBindViewHolder then fills those views from each item and makes a tap open the item's knowledge
 * page through Navigator with its knowledge, course and chapter ids.
 */
package com.galbevio.kbdao.mine.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Collect;
import lib.core.app.nav.Navigator;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewCollectVideo extends ItemViewBinder<Collect, ItemViewCollectVideo.ViewHoler> {
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Collect item) {
        // Holders are recycled across items, so both texts are set on every bind to keep a reused
        // row from showing the previous item's values.
        holder.knowledgeNameView.setText(item.knowledgeName);
        holder.createTimeView.setText(item.createTime);

        // Each bind replaces the row's earlier listener, so a tap always uses the ids of the item
        // currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openKnowledge(holder.itemView.getContext(), item.knowledgeId, item.courseId, item.chapterId, 1);
            }
        });
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while
        // passing parent still lets the layout's params apply.
        View view = inflater.inflate(R.layout.item_knowledge_small_2, parent, false);
        view.setBackgroundResource(R.drawable.ripple);
        ViewHoler holder = new ViewHoler(view);
        return holder;
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {

        private TextView knowledgeNameView;
        private TextView createTimeView;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Runs once per holder, so binding never repeats the findViewById lookups.
         */
        private void bindViews(View itemView) {
            createTimeView = itemView.findViewById(R.id.chapter_title_view);
            knowledgeNameView = itemView.findViewById(R.id.chapter_finishied_count_view);


            RelativeLayout star = itemView.findViewById(R.id.start_state_pane);
            ImageView starRate = itemView.findViewById(R.id.start_view);
            TextView starAmount = itemView.findViewById(R.id.start_amount_view);
        }
    }
}
