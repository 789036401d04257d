/*
 * Renders a HomeChapter entry in a multitype list as one text row showing the chapter name, using
 * the item_chapter_video layout.
 */
package com.galbevio.kbdao.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.bean.HomeChapter;

import me.drakeet.multitype.ItemViewBinder;

//章节
public class ItemHomeViewChapter extends ItemViewBinder<HomeChapter, ItemHomeViewChapter.ViewHoler> {

    @Override
    protected ViewHoler onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_chapter_video, parent, false);
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(ViewHoler holder, HomeChapter item) {
        holder.mTvContent.setText(item.getChapterName());
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {

        private TextView mTvContent;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);

        }

        /**
         * The text view is looked up once per holder, so each bind only sets text.
         */
        private void initView(View itemView) {
            mTvContent = itemView.findViewById(R.id.tv_content);
        }

    }
}
