/*
 * Binds the fragment_webview layout, whose root is a SwipeRefreshLayout holding an ImageView and a
 * WebView. inflate builds the tree and hands the root to bind. bind checks the two children by id,
 * reuses the root as the refresh handle and throws on the first absent child.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final SwipeRefreshLayout refreshHandler;

  @NonNull
  public final WebView webview;

  private FragmentWebviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivProgress, @NonNull SwipeRefreshLayout refreshHandler,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.refreshHandler = refreshHandler;
    this.webview = webview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The refresh handle is the root itself, taken by cast rather than a child lookup, so
      // refreshHandler and getRoot return the same object. A root of another type throws
      // ClassCastException here, before webview is checked.
      SwipeRefreshLayout refreshHandler = (SwipeRefreshLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((SwipeRefreshLayout) rootView, ivProgress, refreshHandler,
          webview);
    }
    // Only iv_progress or webview can be named here, because the root is checked by cast rather
    // than by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
