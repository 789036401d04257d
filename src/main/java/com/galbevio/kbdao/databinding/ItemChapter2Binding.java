/*
 * Holds typed references to the item_chapter2 layout's ConstraintLayout root and its four
 * TextViews. Inflation through either inflate overload ends in bind, and bind also accepts a root
 * inflated by other code. Every view is looked up once and kept in a final field.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemChapter2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoTests;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemChapter2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGoTests,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGoTests = tvGoTests;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter2, parent, false);
    // The inflater was told not to attach, so the root joins the parent only here. A null parent
    // with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapter2Binding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants but not the root itself. Each
    // id is recorded before its search, so a break reports that id; if tv_time is absent,
    // tv_go_tests and tv_state were found, yet the exception names tv_time.
    missingId: {
      id = R.id.tv_go_tests;
      TextView tvGoTests = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTests == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChapter2Binding((ConstraintLayout) rootView, tvGoTests, tvState, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
