// Stand-in for com.wx.wheelview.widget.WheelView (a wheel picker library), which no registry
// reached here serves. Written from the app's caller (com/lib/ui/ChooseTimeDialog): a vertical
// list of wheelSize rows whose middle row is the selection. When a scroll comes to rest the
// nearest row snaps to the middle and the OnWheelItemSelectedListener is told its index.
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    /** The look of the wheel; only the plain one is used. */
    public enum Skin {
        None
    }

    /** Colours of the wheel: the middle row's text is selectedTextColor, scaled by selectedTextZoom. */
    public static class WheelViewStyle {
        public int backgroundColor;
        public int textColor = 0xff999999;
        public int selectedTextColor = 0xff000000;
        public float selectedTextZoom = 1f;
    }

    /** Told the index (in the wheel's data) and the item of the row that came to rest in the middle. */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object data);
    }

    /** With loop on, the rows repeat this many times; the wheel starts in the middle copy. */
    private static final int LOOP_COPIES = 1000;

    private BaseWheelAdapter<Object> mAdapter;
    private List<Object> mData = new ArrayList<>();
    private boolean mLoop;
    private int mWheelSize = 3;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener mListener;
    /** Data index of the middle row. */
    private int mSelected;

    private final BaseAdapter mRows = new BaseAdapter() {
        @Override
        public int getCount() {
            int size = dataSize();
            return mLoop ? size * LOOP_COPIES : size;
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(dataIndex(position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = dataIndex(position);
            View row = mAdapter.getView(index, convertView, parent);
            styleRow(row, index == mSelected);
            return row;
        }
    };

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mRows.notifyDataSetChanged();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        setBackgroundColor(style.backgroundColor);
        mRows.notifyDataSetChanged();
    }

    /** The items of the wheel, one per row. */
    @SuppressWarnings("unchecked")
    public void setWheelData(List<?> data) {
        mData = data == null ? new ArrayList<>() : (List<Object>) data;
        if (mAdapter != null) {
            mAdapter.setData(mData);
        }
    }

    /** Whether the rows wrap around, the first following the last. */
    public void setLoop(boolean loop) {
        mLoop = loop;
        mRows.notifyDataSetChanged();
    }

    /** How many rows are visible (odd, so one is in the middle). */
    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    /** The adapter that builds the rows; it gets the wheel's data. */
    @SuppressWarnings("unchecked")
    public void setWheelAdapter(BaseWheelAdapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mAdapter = (BaseWheelAdapter<Object>) adapter;
        mAdapter.registerDataSetObserver(mAdapterObserver);
        mAdapter.setData(mData);
        setAdapter(mRows);
        setSelection(mSelected);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    /** Scrolls so that the row of data index position is in the middle. */
    @Override
    public void setSelection(final int position) {
        int size = dataSize();
        if (size == 0 || position < 0 || position >= size) {
            return;
        }
        mSelected = position;
        mRows.notifyDataSetChanged();
        // the row is in the middle now: reported at once, as settle() reports a scrolled-to row
        if (mListener != null) {
            mListener.onItemSelected(position, mAdapter.getItem(position));
        }
        final int row = mLoop ? size * (LOOP_COPIES / 2) + position : position;
        if (getHeight() == 0 || rowHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    setSelectionFromTop(row, middleTop());
                }
            });
        } else {
            setSelectionFromTop(row, middleTop());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int rowHeight = rowHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && rowHeight > 0) {
            int height = rowHeight * mWheelSize + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mLoop) {
            // Room above the first row and below the last, so either can reach the middle.
            int pad = Math.max(0, (h - rowHeight()) / 2);
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
    }

    private int dataSize() {
        return mAdapter == null ? 0 : mData.size();
    }

    private int dataIndex(int row) {
        int size = dataSize();
        return size == 0 ? 0 : row % size;
    }

    /** The height of a row, measured from the first row the adapter builds. */
    private int rowHeight() {
        if (getChildCount() > 0) {
            return getChildAt(0).getHeight();
        }
        if (dataSize() == 0) {
            return 0;
        }
        View row = mAdapter.getView(0, null, this);
        if (row.getLayoutParams() == null) {
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        row.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return row.getMeasuredHeight();
    }

    /** The top, relative to the list's padding, of a row placed in the middle. */
    private int middleTop() {
        return (getHeight() - rowHeight()) / 2 - getPaddingTop();
    }

    /** Snaps the row nearest the middle into it, then reports it. */
    private void settle() {
        if (getChildCount() == 0) {
            return;
        }
        int middle = getHeight() / 2;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = (child.getTop() + child.getBottom()) / 2 - middle;
            if (Math.abs(distance) < Math.abs(nearestDistance)) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            return;
        }
        if (Math.abs(nearestDistance) > 1) {
            // Scrolling ends idle again, which reports the row then.
            smoothScrollBy(nearestDistance, 150);
            return;
        }
        int index = dataIndex(getPositionForView(nearest));
        if (index != mSelected) {
            mSelected = index;
            mRows.notifyDataSetChanged();
        }
        if (mListener != null) {
            mListener.onItemSelected(index, mAdapter.getItem(index));
        }
    }

    /** Colours the texts of a row, and scales them up in the middle row. */
    private void styleRow(View view, boolean selected) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            float zoom = selected ? mStyle.selectedTextZoom : 1f;
            text.setScaleX(zoom);
            text.setScaleY(zoom);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleRow(group.getChildAt(i), selected);
            }
        }
    }
}
