/*
 * Binds the activity_web_view layout, whose RelativeLayout root holds a FrameLayout and a
 * ToolbarOne, to typed fields. inflate builds the layout and passes it to bind, which requires
 * both children and throws a NullPointerException naming the first absent ID.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.ToolbarOne;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This is the ToolbarOne found under R.id.tv_mv. A view of another class at that ID fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ToolbarOne tvMv;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ToolbarOne tvMv) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvMv = tvMv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but not attached, so the layout's own
    // root is returned. addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one breaks out and is reported.
    int id;
    // The two lookups run in order, fl_content first and then tv_mv. If both are absent, only
    // fl_content is reported, because the first break ends the search.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_mv;
      ToolbarOne tvMv = ViewBindings.findChildViewById(rootView, id);
      if (tvMv == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, flContent, tvMv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
