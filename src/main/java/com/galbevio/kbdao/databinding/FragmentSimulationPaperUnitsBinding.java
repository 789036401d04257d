/*
 * Binds the fragment_simulation_paper_units layout, whose root is a FrameLayout with no child
 * views referenced here. inflate creates the tree and bind only null-checks and wraps its root, so
 * getRoot is the single view this binding exposes.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;

public final class FragmentSimulationPaperUnitsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSimulationPaperUnitsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimulationPaperUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimulationPaperUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root unattached; a true flag then adds it to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_simulation_paper_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulationPaperUnitsBinding bind(@NonNull View rootView) {
    // With no children to look up, this check on the argument itself is the only guard; a null
    // root fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout, such as the root of a different
    // layout.
    return new FragmentSimulationPaperUnitsBinding((FrameLayout) rootView);
  }
}
