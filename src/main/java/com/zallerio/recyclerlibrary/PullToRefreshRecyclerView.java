package com.zallerio.recyclerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with two refresh gestures (Mode.BOTH, the default): dragging down at the top fires
 * the OnPullUpToRefreshListener (refresh), dragging up at the bottom fires the
 * OnPullDownToRefreshListener (next page). A fired gesture waits for onRefreshComplete();
 * setFooterComplete() stops the bottom gesture until the next refresh. Mode.DISABLED turns both
 * off.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public interface OnPullDownToRefreshListener {
        void onRefresh();
    }

    public interface OnPullUpToRefreshListener {
        void onRefresh();
    }

    private Mode mMode = Mode.BOTH;
    private OnPullDownToRefreshListener mOnPullDownToRefreshListener;
    private OnPullUpToRefreshListener mOnPullUpToRefreshListener;
    private boolean mIsRefreshing;
    private boolean mIsFooterComplete;
    private float mDownY;
    private final int mTouchSlop;

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPullDownToRefreshListener(OnPullDownToRefreshListener listener) {
        mOnPullDownToRefreshListener = listener;
    }

    public void setOnPullUpToRefreshListener(OnPullUpToRefreshListener listener) {
        mOnPullUpToRefreshListener = listener;
    }

    public void setRefreshMode(Mode mode) {
        mMode = mode;
    }

    /**
     * The refresh or page load that a gesture started is done.
     */
    public void onRefreshComplete() {
        mIsRefreshing = false;
    }

    /**
     * There is nothing more to load at the bottom.
     */
    public void setFooterComplete() {
        mIsRefreshing = false;
        mIsFooterComplete = true;
    }

    /**
     * Watches the whole gesture here, as rows may take the touch themselves.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mMode != Mode.DISABLED) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = e.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dy = e.getY() - mDownY;
                    if (!mIsRefreshing) {
                        if (dy > mTouchSlop && !canScrollVertically(-1) && mOnPullUpToRefreshListener != null) {
                            mIsRefreshing = true;
                            mIsFooterComplete = false;
                            mOnPullUpToRefreshListener.onRefresh();
                        } else if (dy < -mTouchSlop && !canScrollVertically(1) && !mIsFooterComplete
                                && mOnPullDownToRefreshListener != null) {
                            mIsRefreshing = true;
                            mOnPullDownToRefreshListener.onRefresh();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
