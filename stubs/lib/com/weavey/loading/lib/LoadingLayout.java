// Stand-in for com.weavey.loading.lib.LoadingLayout, which no registry reached here serves.
// Written from the app's callers (work/knowledeg/fragment/KnowledgeTabFragment and
// AdjustPlanFragment): a FrameLayout that shows either its content or a page for the current
// status (loading, empty, error, no network).
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

/**
 * Status 0 shows the content (the children from the layout), 1 the empty page, 2 the error page,
 * 3 the no-network page and 4 the loading page. A new layout starts in status 4, loading, until
 * the code reports its data with setStatus(0). The error and no-network pages carry the reload
 * button, which calls the OnReloadListener.
 */
public class LoadingLayout extends FrameLayout {

    private static final int SUCCESS = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int NO_NETWORK = 3;
    private static final int LOADING = 4;

    /** Called when the reload button of the error or no-network page is clicked. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private int mStatus = LOADING;
    private int mLoadingLayoutId;
    private String mEmptyText = "";
    private String mErrorText = "";
    private String mNoNetworkText = "";
    private int mErrorImage;
    private int mErrorTextSizeSp = 14;
    private String mReloadButtonText = "";
    private OnReloadListener mOnReloadListener;

    /** The page in front of the content, or null while the content shows. */
    private View mPage;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setStatus(mStatus);
    }

    /** The layout of the loading page (status 4). */
    public LoadingLayout setLoadingPage(@LayoutRes int layoutId) {
        mLoadingLayoutId = layoutId;
        return refresh();
    }

    public LoadingLayout setEmptyText(String text) {
        mEmptyText = text;
        return refresh();
    }

    public LoadingLayout setErrorText(String text) {
        mErrorText = text;
        return refresh();
    }

    public LoadingLayout setNoNetworkText(String text) {
        mNoNetworkText = text;
        return refresh();
    }

    /** The image of the error and no-network pages. */
    public LoadingLayout setErrorImage(@DrawableRes int drawableId) {
        mErrorImage = drawableId;
        return refresh();
    }

    /** Text size, in sp, of the error and no-network pages. */
    public LoadingLayout setErrorTextSize(int sizeSp) {
        mErrorTextSizeSp = sizeSp;
        return refresh();
    }

    public LoadingLayout setReloadButtonText(String text) {
        mReloadButtonText = text;
        return refresh();
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
        return this;
    }

    public int getStatus() {
        return mStatus;
    }

    /** Shows the content (0) or the page of status (1 empty, 2 error, 3 no network, 4 loading). */
    public void setStatus(int status) {
        mStatus = status;
        if (mPage != null) {
            removeView(mPage);
            mPage = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(status == SUCCESS ? View.VISIBLE : View.GONE);
        }
        if (status == SUCCESS) {
            return;
        }
        mPage = createPage(status);
        addView(mPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Rebuilds the page on show after a setting changed. */
    private LoadingLayout refresh() {
        if (mPage != null) {
            setStatus(mStatus);
        }
        return this;
    }

    private View createPage(int status) {
        Context context = getContext();
        if (status == LOADING && mLoadingLayoutId != 0) {
            return LayoutInflater.from(context).inflate(mLoadingLayoutId, this, false);
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        if (status == LOADING) {
            page.addView(new ProgressBar(context));
            return page;
        }
        if (status != EMPTY && mErrorImage != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(mErrorImage);
            page.addView(image);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        if (status == EMPTY) {
            text.setText(mEmptyText);
        } else {
            text.setText(status == NO_NETWORK ? mNoNetworkText : mErrorText);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mErrorTextSizeSp);
        }
        page.addView(text);
        if (status != EMPTY) {
            Button reload = new Button(context);
            reload.setText(mReloadButtonText);
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnReloadListener != null) {
                        mOnReloadListener.onReload(v);
                    }
                }
            });
            page.addView(reload);
        }
        return page;
    }
}
