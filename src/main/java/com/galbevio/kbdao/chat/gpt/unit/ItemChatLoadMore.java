/*
 * Renders the footer row of a paged list from an ItemViewMultiStateFoot.FootState.
 * onCreateViewHolder inflates the footer and starts a tinted spinning CircularProgressDrawable
 * once per holder. onBindViewHolder then chooses whether the spinner or the text shows, and
 * whether tapping the row calls loadMore. Subclasses supply loadMore, which is reachable only from
 * the HAVE_NEXT and ERROR states.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.galbevio.kbdao.R;
import com.lib.ui.ItemViewMultiStateFoot;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemChatLoadMore extends ItemViewBinder<ItemViewMultiStateFoot.FootState, ItemChatLoadMore.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater lay, @NonNull ViewGroup parent) {
        View root = lay.inflate(R.layout.tp_see_more2, parent, false);
        ViewHolder holder = new ViewHolder(root);

        // The spinner is built and started once for each holder and keeps animating. Later binds
        // only switch the visibility of the image showing it.
        CircularProgressDrawable loadingDrawable = new CircularProgressDrawable(parent.getContext());
        loadingDrawable.setStyle(CircularProgressDrawable.LARGE);
        loadingDrawable.setArrowEnabled(false);
        int color = parent.getContext().getColor(R.color.main_color);
        // SRC_ATOP tints the spinner's strokes with main_color.
        loadingDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        holder.mIv_loading.setImageDrawable(loadingDrawable);
        loadingDrawable.start();


        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemViewMultiStateFoot.FootState footState) {
        // The click listener is cleared first, so a holder recycled from HAVE_NEXT or ERROR is not
        // tappable in LOADING or LOADALL.
        holder.itemView.setOnClickListener(null);
        if(footState == ItemViewMultiStateFoot.FootState.LOADING){
            // The arrow image is hidden in every state handled here.
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setVisibility(View.GONE);
        }else if(footState == ItemViewMultiStateFoot.FootState.HAVE_NEXT){
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("查看更多");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadMore(view);
                }
            });
        }else if(footState == ItemViewMultiStateFoot.FootState.ERROR){
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("加载错误，点击重试");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadMore(view);
                }
            });
        }else if(footState == ItemViewMultiStateFoot.FootState.LOADALL){
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText("已经全部加载");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_see_more;
        public ImageView mIv_jiantou, mIv_loading;

        public ViewHolder(View view) {
            super(view);
            initView(view);
        }


        private void initView(View root) {
            mTv_see_more = itemView.findViewById(R.id.tv_see_more);
            mIv_jiantou = itemView.findViewById(R.id.iv_jiantou);
            mIv_loading = itemView.findViewById(R.id.iv_loading);
        }

    }

    /**
     * Called with the tapped footer row view when the state is HAVE_NEXT, or when retrying after
     * ERROR.
     */
    public abstract void loadMore(View view);
}
