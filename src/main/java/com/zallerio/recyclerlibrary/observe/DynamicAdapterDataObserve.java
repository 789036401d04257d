/*
 * Forwards change events from an inner adapter to a wrapping DragAdapter, shifting each position
 * by the offset DragAdapter.getStartIndex returns for it. For example, an offset of 1 turns an
 * insert at inner position 3 into a notification at position 4. A full data change is forwarded as
 * is, since it carries no positions.
 */
package com.zallerio.recyclerlibrary.observe;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zallerio.recyclerlibrary.adapter.drag.DragAdapter;

public class DynamicAdapterDataObserve extends RecyclerView.AdapterDataObserver {

    private DragAdapter mWrapAdapter;

    /**
     * The observer only forwards events; the caller must register it on the inner adapter.
     */
    public DynamicAdapterDataObserve(DragAdapter mWrapAdapter) {
        this.mWrapAdapter = mWrapAdapter;
    }

    @Override
    public void onChanged() {
        mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getStartIndex(positionStart), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getStartIndex(positionStart), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getStartIndex(positionStart), itemCount, payload);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getStartIndex(positionStart), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both the source and destination positions get the offset here.
        mWrapAdapter.notifyItemMoved(fromPosition + mWrapAdapter.getStartIndex(fromPosition), toPosition + mWrapAdapter.getStartIndex(toPosition));
    }
}
