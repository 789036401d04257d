/*
 * Wraps the item_material_group_footer layout, whose ConstraintLayout root is the only view the
 * binding holds, so bind performs no child lookups and only checks and casts the root.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;

public final class ItemMaterialGroupFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMaterialGroupFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialGroupFooterBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null argument would yield a
    // binding whose getRoot returns null. Failing here surfaces the error at the call site
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMaterialGroupFooterBinding((ConstraintLayout) rootView);
  }
}
