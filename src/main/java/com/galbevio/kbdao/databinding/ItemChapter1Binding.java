/*
 * Binds the item_chapter1 layout to typed references: the ConstraintLayout root, one ImageView and
 * three TextViews. Both inflate overloads inflate the layout and hand the root to bind. bind can
 * also be called on a root inflated elsewhere, and it finds every child once and stores it in a
 * final field.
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

public final class ItemChapter1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvBilv;

  @NonNull
  public final TextView tvRightAndCount;

  @NonNull
  public final TextView tvTitle;

  private ItemChapter1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipFlag,
      @NonNull TextView tvBilv, @NonNull TextView tvRightAndCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVipFlag = ivVipFlag;
    this.tvBilv = tvBilv;
    this.tvRightAndCount = tvRightAndCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build fitting layout params, while attaching is left
    // to the line below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chapter1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapter1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it naming the first absent view in
    // lookup order. For example, if tv_bilv is missing, id holds R.id.tv_bilv and the error names
    // that entry.
    missingId: {
      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_bilv;
      TextView tvBilv = ViewBindings.findChildViewById(rootView, id);
      if (tvBilv == null) {
        break missingId;
      }

      id = R.id.tv_right_and_count;
      TextView tvRightAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAndCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChapter1Binding((ConstraintLayout) rootView, ivVipFlag, tvBilv,
          tvRightAndCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
