/*
 * Binds the popup_choose_know_point_category layout, a RelativeLayout root with a divider image
 * and two nested RelativeLayouts. inflate creates the view tree and bind resolves the three
 * children in a fixed order, so a caller gets either all three references or an exception naming
 * the missing one.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class PopupChooseKnowPointCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  /**
   * Resolved from id rl_1; like rl2, it is a RelativeLayout found under the root.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  private PopupChooseKnowPointCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDivider, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.rl1 = rl1;
    this.rl2 = rl2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseKnowPointCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseKnowPointCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind receives the layout's root view.
    View root = inflater.inflate(R.layout.popup_choose_know_point_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseKnowPointCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_divider, rl_1, rl_2; if both rl_1 and rl_2 were absent, the message
      // would name rl_1, the first one reached.
      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new PopupChooseKnowPointCategoryBinding((RelativeLayout) rootView, ivDivider, rl1, rl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
