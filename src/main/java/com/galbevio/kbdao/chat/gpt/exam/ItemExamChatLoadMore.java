/*
 * Binds each footer state of a MultiType chat list to one footer row holding a text, an arrow
 * image and a loading image. onCreateViewHolder inflates the row and starts a tinted circular
 * progress drawable on the loading image, once per holder. onBindViewHolder then sets each child's
 * visibility, the footer text and the row's click listener from the FootState. Subclasses supply
 * loadMore, which runs only when a HAVE_NEXT or ERROR row is clicked.
 */
package com.galbevio.kbdao.chat.gpt.exam;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.galbevio.kbdao.R;
import com.lib.ui.ItemViewMultiStateFoot;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 会话消息 -- 加载更多
 */
public abstract class ItemExamChatLoadMore extends ItemViewBinder<ItemViewMultiStateFoot.FootState, ItemExamChatLoadMore.ViewHolder> {

    /**
     * Subclass hook that receives the clicked row view; only rows bound in the HAVE_NEXT or ERROR
     * state attach a listener that calls it.
     */
    public abstract void loadMore(View v);

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.tp_see_more3, parent, false);
        final ViewHolder holder = new ViewHolder(root);
        // The drawable is created and started here rather than in onBindViewHolder, so rebinding a
        // recycled holder does not allocate a new one.
        final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(parent.getContext());
        progressDrawable.setStyle(CircularProgressDrawable.LARGE);
        progressDrawable.setArrowEnabled(false);
        // SRC_ATOP paints main_color over the drawable's opaque pixels and keeps its transparent
        // areas.
        progressDrawable.setColorFilter(new PorterDuffColorFilter(parent.getContext().getColor(R.color.main_color), PorterDuff.Mode.SRC_ATOP));
        holder.mIv_loading.setImageDrawable(progressDrawable);
        progressDrawable.start();
        return holder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ItemViewMultiStateFoot.FootState footState) {
        // Each branch sets all three children and the listener because holders are recycled and
        // would otherwise keep the last state's text, visibility or click handler; a state matched
        // by no branch leaves that previous binding in place.
        if (footState == ItemViewMultiStateFoot.FootState.FLAG) {
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("———— 聊天记录不支持继续追问 ————");
            // Clearing the listener keeps a recycled, previously clickable row from calling
            // loadMore.
            holder.itemView.setOnClickListener(null);

        } else if (footState == ItemViewMultiStateFoot.FootState.NONE) {
            // NONE hides every child, leaving an empty footer row.
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);

        } else if (footState == ItemViewMultiStateFoot.FootState.LOADING) {
            // LOADING shows only text and drops the listener, so taps during a load cannot call
            // loadMore again.
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("正在加载...");
            holder.itemView.setOnClickListener(null);

        } else if (footState == ItemViewMultiStateFoot.FootState.HAVE_NEXT) {
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("———— 下拉查看聊天记录 ————");
            // HAVE_NEXT and ERROR are the only states with a clickable row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(v);
                }
            });

        } else if (footState == ItemViewMultiStateFoot.FootState.ERROR) {
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("———— 加载错误，点击重试 ————");
            // Retry goes through the same loadMore hook as the HAVE_NEXT row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(v);
                }
            });

        } else if (footState == ItemViewMultiStateFoot.FootState.LOADALL) {
            // LOADALL marks the end of the records and is not clickable.
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("———— 没有更多记录了 ————");
            holder.itemView.setOnClickListener(null);
        }
    }


    /**
     * Caches the row's child views, looked up once when the holder is created, so binding does not
     * repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTv_see_more;
        public ImageView mIv_jiantou;
        public ImageView mIv_loading;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            mTv_see_more = itemView.findViewById(R.id.tv_see_more);
            mIv_jiantou = itemView.findViewById(R.id.iv_jiantou);
            mIv_loading = itemView.findViewById(R.id.iv_loading);
        }
    }
}
