package com.zallerio.recyclerlibrary.adapter.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that shows another adapter's items after items of its own (headers). Changes of the
 * inner adapter reach it through DynamicAdapterDataObserve, moved by getStartIndex.
 */
public abstract class DragAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * How many of this adapter's own items come before the inner item at the given position.
     */
    public abstract int getStartIndex(int position);
}
