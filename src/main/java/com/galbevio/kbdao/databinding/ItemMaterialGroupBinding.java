/*
 * Binds the item_material_group layout, exposing two ImageViews and a TagTextView found under its
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind searches for each of
 * the three IDs in turn and either returns a binding with all of them or throws naming the first
 * one absent.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.view.tagtextview.TagTextView;

public final class ItemMaterialGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupExpandState;

  @NonNull
  public final ImageView ivGroupTag;

  @NonNull
  public final TagTextView tvMaterialGroupTitle;

  /**
   * Only bind calls this, after checking each view, so the three public fields are never null.
   */
  private ItemMaterialGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupExpandState, @NonNull ImageView ivGroupTag,
      @NonNull TagTextView tvMaterialGroupTitle) {
    this.rootView = rootView;
    this.ivGroupExpandState = ivGroupExpandState;
    this.ivGroupTag = ivGroupTag;
    this.tvMaterialGroupTitle = tvMaterialGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The view joins it through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_material_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialGroupBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early keeps id at the failed lookup, so the message below names
    // that resource, for example iv_group_tag when the expand-state image exists but the tag image
    // does not.
    missingId: {
      id = R.id.iv_group_expand_state;
      ImageView ivGroupExpandState = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupExpandState == null) {
        break missingId;
      }

      id = R.id.iv_group_tag;
      ImageView ivGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTag == null) {
        break missingId;
      }

      id = R.id.tv_material_group_title;
      TagTextView tvMaterialGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialGroupTitle == null) {
        break missingId;
      }

      return new ItemMaterialGroupBinding((ConstraintLayout) rootView, ivGroupExpandState,
          ivGroupTag, tvMaterialGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
