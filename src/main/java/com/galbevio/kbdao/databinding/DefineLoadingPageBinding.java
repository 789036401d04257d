/*
 * Wraps a loading-page layout whose only bound view is its LinearLayout root. The inflate
 * overloads create the view, and bind checks it for null and wraps it without looking up any
 * children.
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

public final class DefineLoadingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefineLoadingPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefineLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefineLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the page root, which is
    // what bind must wrap.
    View root = inflater.inflate(R.layout.define_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefineLoadingPageBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null argument is rejected here with a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a LinearLayout.
    return new DefineLoadingPageBinding((LinearLayout) rootView);
  }
}
