/*
 * Reads its arguments once in onCreate, and in onViewCreated sets up the WebView, the
 * pull-to-refresh handler and a client that shows the progress indicator while a page loads, then
 * calls load. The load callbacks and the refresh listener all work through the one binding
 * inflated in onCreateView. A pull-down ends in reload, and the client's onPageFinished stops the
 * spinner, so the refresh finishes only when the reloaded page has loaded.
 */
package com.galbevio.kbdao.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.FragmentWebviewBinding;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.util.CommonUtil;

/**
 * Shows a web page or an HTML text, from the arguments the web screens pass on:
 * "1" the address, "6" the HTML text (used when there is no address), "3" whether pulling down
 * reloads the page. "5" (the title) is shown by the hosting screen.
 */
public class WebViewFragment extends BaseFragment {

    private FragmentWebviewBinding mRootViewBinding;
    private String url;
    private String detail;
    private boolean canRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, url and detail stay null and canRefresh false, so load only hides the
        // progress indicator and pull-to-refresh stays off.
        if (getArguments() != null) {
            url = getArguments().getString("1");
            detail = getArguments().getString("6");
            canRefresh = getArguments().getBoolean("3", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootViewBinding = FragmentWebviewBinding.inflate(inflater, container, false);
        return mRootViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonUtil.setWebViewCommon(mRootViewBinding.webview);
        mRootViewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mRootViewBinding.ivProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for the first load and for each reload, which hides the indicator and ends
                // any refresh that is still spinning.
                mRootViewBinding.ivProgress.setVisibility(View.GONE);
                mRootViewBinding.refreshHandler.setRefreshing(false);
            }
        });
        mRootViewBinding.refreshHandler.setColorSchemeResources(R.color.main_color);
        // Applied after the listener is chosen but before load, so a page without "3" never shows
        // the pull-down spinner.
        mRootViewBinding.refreshHandler.setEnabled(canRefresh);
        mRootViewBinding.refreshHandler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRootViewBinding.webview.reload();
            }
        });
        load();
    }

    private void load() {
        if (!TextUtils.isEmpty(url)) {
            mRootViewBinding.webview.loadUrl(url);
        } else if (!TextUtils.isEmpty(detail)) {
            // The base URL is null, so the HTML is shown from the string itself and no page
            // address is used for its links.
            mRootViewBinding.webview.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
        } else {
            // With neither an address nor text no page load starts, so no onPageFinished would
            // hide the indicator; it is hidden here instead.
            mRootViewBinding.ivProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed together with the fragment's view; a later onViewCreated works
        // on the new binding from onCreateView.
        mRootViewBinding.webview.destroy();
        super.onDestroyView();
    }
}
