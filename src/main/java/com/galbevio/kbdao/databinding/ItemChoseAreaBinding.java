/*
 * Wraps the item_chose_area layout, whose root is itself a VGItemInfoChoose. The binding has no
 * child lookups and just holds that root, which getRoot returns typed.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.order.VGItemInfoChoose;

public final class ItemChoseAreaBinding implements ViewBinding {
  @NonNull
  private final VGItemInfoChoose rootView;

  private ItemChoseAreaBinding(@NonNull VGItemInfoChoose rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VGItemInfoChoose getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chose_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseAreaBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, so this check rejects it here; a root of another
    // class fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChoseAreaBinding((VGItemInfoChoose) rootView);
  }
}
