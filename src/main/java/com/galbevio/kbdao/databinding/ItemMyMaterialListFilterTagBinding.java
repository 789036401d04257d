/*
 * Wraps the item_my_material_list_filter_tag layout, whose root is a single TextView with no
 * children to look up, so bind only checks and casts the view it is given.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;

public final class ItemMyMaterialListFilterTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMyMaterialListFilterTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMaterialListFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMaterialListFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_material_list_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMaterialListFilterTagBinding bind(@NonNull View rootView) {
    // A null rootView would pass the cast unchanged and leave getRoot returning null, so it is
    // rejected here with an exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMyMaterialListFilterTagBinding((TextView) rootView);
  }
}
