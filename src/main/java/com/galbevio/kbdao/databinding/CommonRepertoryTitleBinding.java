/*
 * Wraps a layout whose only bound view is its LinearLayout root, so the holder carries nothing but
 * that root. The inflate overloads create the view and pass it to bind, which checks for null and
 * wraps the view without looking up any children.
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

public final class CommonRepertoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonRepertoryTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRepertoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRepertoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, reaches bind. Attaching
    // happens by hand just below.
    View root = inflater.inflate(R.layout.common_repertory_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRepertoryTitleBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this turns a null argument into an
    // immediate NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the supplied view is not a LinearLayout.
    return new CommonRepertoryTitleBinding((LinearLayout) rootView);
  }
}
