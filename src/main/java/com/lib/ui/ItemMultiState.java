/*
 * Binds MultiState values into a RecyclerView as a page-state row built from the page_state_empty
 * layout, through the MultiType ItemViewBinder contract. onCreateViewHolder inflates the row and
 * caches its views in the holder, and onBindViewHolder fills them for each item.
 */
package com.lib.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMultiState extends ItemViewBinder<MultiState, ItemMultiState.FootViewHolder> {

    @NonNull
    @Override
    public FootViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View inflate = inflater.inflate(R.layout.page_state_empty, parent, false);
        return new FootViewHolder(inflate);
    }

    /**
     * Only the EMPTY state writes text, taking it from MultiState.getText(). Any other state
     * leaves the holder as inflated or as last bound.
     */
    @Override
    protected void onBindViewHolder(@NonNull FootViewHolder holder, @NonNull MultiState emptyDrawable) {
        // 对应状态 内容设置
        if (emptyDrawable == MultiState.EMPTY) {
            holder.mTvEmptyInfo.setText(emptyDrawable.getText());
        }
    }



    public static class FootViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvEmpty;
        private TextView mTvEmptyHint;
        private TextView mTvEmptyInfo;

        public FootViewHolder(View itemView) {
            super(itemView);

            initView();
        }

        private void initView() {
            mIvEmpty = itemView.findViewById(R.id.iv_empty);
            mTvEmptyHint = itemView.findViewById(R.id.tv_empty_hint);
            mTvEmptyInfo = itemView.findViewById(R.id.tv_empty_info);

        }

    }

}
