/*
 * Binds the item_downfile layout, a ConstraintLayout root with two image views and three text
 * views, to typed fields. inflate produces the root and hands it to bind. bind finds the five
 * children in field order and builds the instance only when all of them exist; otherwise it
 * throws, naming the first missing id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemDownfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final, non-null and set once from bind.
   */
  @NonNull
  public final ImageView ivDownState;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvDownState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ItemDownfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownState,
      @NonNull ImageView ivFile, @NonNull TextView tvDownState, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDownState = ivDownState;
    this.ivFile = ivFile;
    this.tvDownState = tvDownState;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, and parent only supplies layout
    // params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_downfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownfileBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    // If both iv_file and tv_state are absent, iv_file is reported, since lookups stop at the
    // first null.
    missingId: {
      id = R.id.iv_down_state;
      ImageView ivDownState = ViewBindings.findChildViewById(rootView, id);
      if (ivDownState == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_down_state;
      TextView tvDownState = ViewBindings.findChildViewById(rootView, id);
      if (tvDownState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDownfileBinding((ConstraintLayout) rootView, ivDownState, ivFile, tvDownState,
          tvState, tvTitle);
    }
    // The resource name has the form package:id/entry, so it ends in id/tv_down_state when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
