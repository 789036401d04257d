/*
 * Wraps common_divider_line, a layout whose binding keeps only its LinearLayout root and no child
 * views. inflate creates the tree, and bind just null-checks and casts the root.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;

public final class CommonDividerLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonDividerLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the divider is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDividerLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null argument, and it
    // names "rootView" in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new CommonDividerLineBinding((LinearLayout) rootView);
  }
}
