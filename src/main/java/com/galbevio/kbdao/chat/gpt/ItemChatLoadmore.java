/*
 * Binds a footer state to the list's load-more row: a spinner while loading, a tappable "view
 * more" or "retry" text, or a plain "all loaded" text. The spinner drawable is built and started
 * once per holder when the view is created, so each bind only toggles visibility and the click
 * listener. Subclasses implement onFootClick to start the next load; the click is wired only in
 * the HAVE_NEXT and ERROR states.
 */
package com.galbevio.kbdao.chat.gpt;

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

/**
 * Abstract because the action taken on a footer tap is left to the subclass through onFootClick.
 */
public abstract class ItemChatLoadmore extends ItemViewBinder<ItemViewMultiStateFoot.FootState, ItemChatLoadmore.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemViewMultiStateFoot.FootState data) {
        // Cleared first so that a recycled footer which last showed HAVE_NEXT or ERROR is not
        // clickable in the LOADING or LOADALL states.
        holder.itemView.setOnClickListener(null);
        if (data == ItemViewMultiStateFoot.FootState.LOADING) {
            // arrowView is hidden in all four states, so this binder never shows it.
            holder.arrowView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
        } else if (data == ItemViewMultiStateFoot.FootState.HAVE_NEXT) {
            holder.arrowView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            // The text reads "view more".
            holder.textView.setText("查看更多");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFootClick(v);
                }
            });
        } else if (data == ItemViewMultiStateFoot.FootState.ERROR) {
            holder.arrowView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            // Retry calls the same onFootClick as HAVE_NEXT, and the callback receives only the
            // clicked view, not the state.
            holder.textView.setText("加载错误，点击重试");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFootClick(v);
                }
            });
        } else if (data == ItemViewMultiStateFoot.FootState.LOADALL) {
            holder.arrowView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            // Reached the end: the text is shown but the listener stays cleared.
            holder.textView.setText("已经全部加载");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_loadmore, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Built from the parent's context in the LARGE style with no arrow. SRC_ATOP tints only
        // the pixels the ring draws with the themed colour.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(parent.getContext());
        progressDrawable.setStyle(CircularProgressDrawable.LARGE);
        progressDrawable.setArrowEnabled(false);
        progressDrawable.setColorFilter(
                new PorterDuffColorFilter(parent.getContext().getColor(com.lib.ui.R.color.color_themed),
                        PorterDuff.Mode.SRC_ATOP));
        holder.progressView.setImageDrawable(progressDrawable);
        // Started here and not stopped anywhere in this class; the spinner is shown or hidden only
        // through progressView's visibility.
        progressDrawable.start();
        return holder;
    }

    /**
     * Invoked from the footer's click listener on the UI thread with the tapped row view.
     */
    public abstract void onFootClick(View v);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView arrowView;
        public ImageView progressView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Looks views up through itemView, which super(itemView) has already set, so it is the
         * same object as the view parameter.
         */
        public final void initViews(View view) {
            textView = itemView.findViewById(R.id.textView);
            arrowView = itemView.findViewById(R.id.arrowView);
            progressView = itemView.findViewById(R.id.progressView);
        }
    }
}
