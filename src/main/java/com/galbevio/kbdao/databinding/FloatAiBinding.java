/*
 * Wraps the float_ai layout, whose root must be a ConstraintLayout. No child views are looked up,
 * so the binding exposes only the root, through getRoot.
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

public final class FloatAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FloatAiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so that the parent, if any, only informs layout parameters; adding
    // the root is done below on request.
    View root = inflater.inflate(R.layout.float_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAiBinding bind(@NonNull View rootView) {
    // Needed because no child lookup touches the root here: without it, a null would pass the cast
    // and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatAiBinding((ConstraintLayout) rootView);
  }
}
