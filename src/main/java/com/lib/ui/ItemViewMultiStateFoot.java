/*
 * Renders a list's bottom footer row from a FootState value and turns taps on it into loadMore
 * calls supplied by a subclass. Each bind sets both images' visibility, the text and the row's
 * click listener according to the state. The two setters let callers replace the loading text and
 * the continue-loading text. Those fields are read at bind time, so set them before the footer
 * binds, or rebind it afterwards.
 */
package com.lib.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 列表底部多状态 Foot
 */

public abstract class ItemViewMultiStateFoot
        extends ItemViewBinder<ItemViewMultiStateFoot.FootState, ItemViewMultiStateFoot.FootViewHolder> {
    /**
     * Both start empty. The loading state then shows blank text, and an empty nextText falls back
     * to the HAVE_NEXT enum text.
     */
    String loadingText = "";
    String nextText = "";

    @NonNull
    @Override
    public FootViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.tp_see_more, parent, false);
        FootViewHolder footViewHolder = new FootViewHolder(inflate);
        return footViewHolder;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setNextText(String nextText) {
        this.nextText = nextText;
    }

    @Override
    protected void onBindViewHolder(@NonNull FootViewHolder holder, @NonNull FootState footState) {
        // Each handled branch resets all three views and the click listener, because a recycled
        // holder otherwise keeps what an earlier state set. FLAG and NONE match no branch and
        // change nothing.
        if (footState == FootState.LOADING) {
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);

            holder.mTv_see_more.setText(loadingText);
            // Cleared so a tap while loading cannot start a second loadMore.
            holder.itemView.setOnClickListener(null);

        } else if (footState == FootState.HAVE_NEXT) {//点击继续加载
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(nextText)) {
                holder.mTv_see_more.setText(footState.text);
            } else {
                holder.mTv_see_more.setText(nextText);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(v);
                }
            });
        } else if (footState == FootState.ERROR) {
            // ERROR is the only state that shows the arrow image. A tap retries through the same
            // loadMore call as HAVE_NEXT.
            holder.mIv_jiantou.setVisibility(View.VISIBLE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);

            holder.mTv_see_more.setText(footState.text);// 点击重试
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(v);// 点击重试
                }
            });
        } else if (footState == FootState.LOADALL) {
            holder.mIv_jiantou.setVisibility(View.GONE);
            holder.mIv_loading.setVisibility(View.GONE);
            holder.mTv_see_more.setVisibility(View.VISIBLE);
            holder.mTv_see_more.setText(footState.text);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Called with the tapped row view for both HAVE_NEXT and ERROR; the subclass supplies the
     * actual loading.
     */
    public abstract void loadMore(View v);

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIv_loading;
        public TextView mTv_see_more;
        public ImageView mIv_jiantou;

        public FootViewHolder(View itemView) {
            super(itemView);

            mTv_see_more = itemView.findViewById(R.id.tv_see_more);
            mIv_jiantou = (ImageView) itemView.findViewById(R.id.iv_jiantou);
            mIv_loading = itemView.findViewById(R.id.iv_loading);
        }

    }

    /**
     * 列表底部状态
     * 每一种状态对应一个内容
     */
    public enum FootState {
        FLAG(""),
        NONE(""),
        LOADING(""),
        ERROR("加载错误，点击重试"),//加载错误
        HAVE_NEXT("点击继续加载"),//还可加载
        LOADALL("—— 哎呀，到底啦 ——");//全部加载完成


        /**
         * The outer binder reads this field directly. It is empty for FLAG, NONE and LOADING.
         */
        private String text;

        FootState(String text) {
            this.text = text;
        }
    }
}
