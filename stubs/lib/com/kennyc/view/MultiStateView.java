// Stand-in for com.kennyc.view.MultiStateView (the 2.x API), which no registry reached here
// serves. Written from the app's callers: a FrameLayout holding one content child plus a view for
// each other state, showing exactly the view of the current state.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumMap;
import java.util.Map;

/**
 * The state views come from the layout attributes msv_loadingView, msv_emptyView and
 * msv_errorView (layout references) and the first state from msv_viewState (content, loading,
 * empty, error). They are read by name, so this class needs no R. The state views are inflated
 * once the layout's own children are in, so findViewById on this view finds their views too. The
 * content view is the child that is not a state view.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private final Map<ViewState, Integer> mLayouts = new EnumMap<>(ViewState.class);
    private final Map<ViewState, View> mStateViews = new EnumMap<>(ViewState.class);
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("msv_loadingView".equals(name)) {
                mLayouts.put(ViewState.LOADING, attrs.getAttributeResourceValue(i, 0));
            } else if ("msv_emptyView".equals(name)) {
                mLayouts.put(ViewState.EMPTY, attrs.getAttributeResourceValue(i, 0));
            } else if ("msv_errorView".equals(name)) {
                mLayouts.put(ViewState.ERROR, attrs.getAttributeResourceValue(i, 0));
            } else if ("msv_viewState".equals(name)) {
                // content=0 loading=1 empty=2 error=3, as declared in attrs_stubs.xml.
                switch (attrs.getAttributeIntValue(i, 0)) {
                    case 1:
                        mViewState = ViewState.LOADING;
                        break;
                    case 2:
                        mViewState = ViewState.EMPTY;
                        break;
                    case 3:
                        mViewState = ViewState.ERROR;
                        break;
                    default:
                        mViewState = ViewState.CONTENT;
                        break;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from the layout are in place now; add the state views and show the state
        // the layout asked for.
        for (ViewState state : mLayouts.keySet()) {
            getView(state);
        }
        setViewState(mViewState);
    }

    @NonNull
    public ViewState getViewState() {
        return mViewState;
    }

    /** Shows the view of state and hides every other child. */
    public void setViewState(@NonNull ViewState state) {
        mViewState = state;
        View shown = getView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The view of state: for CONTENT the content child, otherwise the state view, inflated on
     * first use. Null when the layout gives no view for that state.
     */
    @Nullable
    public View getView(@NonNull ViewState state) {
        if (state == ViewState.CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!mStateViews.containsValue(child)) {
                    return child;
                }
            }
            return null;
        }
        View view = mStateViews.get(state);
        if (view == null) {
            Integer layout = mLayouts.get(state);
            if (layout == null || layout == 0) {
                return null;
            }
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            mStateViews.put(state, view);
            view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
            addView(view);
        }
        return view;
    }
}
