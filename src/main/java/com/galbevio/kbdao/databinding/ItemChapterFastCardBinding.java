/*
 * Binds the item_chapter_fast_card layout: a ConstraintLayout root with one ImageView and four
 * TextViews exposed as final fields. Both inflate overloads go through bind, which is also the
 * entry point for a root inflated elsewhere. bind either returns a fully filled binding or throws.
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

public final class ItemChapterFastCardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVague;

  private ItemChapterFastCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVipFlag, @NonNull TextView tvProgress, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvVague) {
    this.rootView = rootView;
    this.ivVipFlag = ivVipFlag;
    this.tvProgress = tvProgress;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvVague = tvVague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterFastCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterFastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater does not attach, and the check
    // below adds the root itself when asked.
    View root = inflater.inflate(R.layout.item_chapter_fast_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterFastCardBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in fixed order and stop at the first null, and id is assigned before each
    // search. So a missing tv_sure leaves id as R.id.tv_sure even though iv_vip_flag and
    // tv_progress were found, and those found views are discarded.
    missingId: {
      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vague;
      TextView tvVague = ViewBindings.findChildViewById(rootView, id);
      if (tvVague == null) {
        break missingId;
      }

      return new ItemChapterFastCardBinding((ConstraintLayout) rootView, ivVipFlag, tvProgress,
          tvSure, tvTitle, tvVague);
    }
    // getResourceName yields a package:id/entry name, so the message shows the layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
