// Stand-in for com.qw.curtain.lib.ViewGetter (the Curtain coach-mark library), which no registry
// reached here serves. Finds views to highlight.
package com.qw.curtain.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewGetter {

    private ViewGetter() {
    }

    /**
     * The item view at adapter position of recyclerView, or null while that item is not laid
     * out.
     */
    public static View getFromRecyclerView(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
