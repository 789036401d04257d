/*
 * Wraps the fragment_home_foot layout, whose ConstraintLayout root is itself the goAddPlan view,
 * so rootView and goAddPlan are one object. Both inflate overloads inflate without attaching and
 * pass the root to bind.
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

public final class FragmentHomeFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goAddPlan;

  private FragmentHomeFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goAddPlan) {
    this.rootView = rootView;
    this.goAddPlan = goAddPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFootBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is rejected explicitly with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other class throws ClassCastException here.
    ConstraintLayout goAddPlan = (ConstraintLayout) rootView;

    return new FragmentHomeFootBinding((ConstraintLayout) rootView, goAddPlan);
  }
}
