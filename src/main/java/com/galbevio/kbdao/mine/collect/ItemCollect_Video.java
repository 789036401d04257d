/*
 * Binds collected-video records of type Collect to list rows for a multitype RecyclerView adapter.
 * Each row shows the record's knowledge name and creation time, and tapping it opens video
 * playback through JumpActivityHelp using the record's knowledge, course and chapter ids.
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
import com.galbevio.kbdao.mine.JumpActivityHelp;

import me.drakeet.multitype.ItemViewBinder;

public class ItemCollect_Video extends ItemViewBinder<Collect, ItemCollect_Video.ViewHoler> {


    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_collect_video, parent, false);
        // The background is applied once when the holder is created, so every recycled row keeps
        // it without being styled again on each bind.
        view.setBackgroundResource(R.drawable.shape_background_1);
        return new ViewHoler(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull Collect collect) {
        // mTvState gets the knowledge name and mTvTitle gets the creation time. The click listener
        // is replaced on every bind, so a recycled row always opens the record currently bound to
        // it.
        holder.mTvState.setText(collect.knowledgeName);
        holder.mTvTitle.setText(collect.createTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpActivityHelp.jumpToPlayVideo(holder.itemView.getContext(), collect.knowledgeId, collect.courseId, collect.chapterId, 1);
            }
        });
    }


    public static class ViewHoler extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvState;
        private RelativeLayout mRvVideo;
        private ImageView mIvVideo;
        private TextView mTvVideo;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Looks up all five child views once per holder, but binding only reads the two text
         * views.
         */
        private void initView(View itemView) {
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvState = (TextView) itemView.findViewById(R.id.tv_state);
            mRvVideo = (RelativeLayout) itemView.findViewById(R.id.rv_video);
            mIvVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            mTvVideo = (TextView) itemView.findViewById(R.id.tv_video);
        }
    }
}
