/*
 * Binds choose_item_study_course into a container supplied by the caller. inflate adds the
 * layout's views directly into parent and then binds parent itself, so getRoot returns that
 * container rather than a new top view. bind finds an ImageView under iv_choose_state and a
 * TextView under tv_hint, and throws if either is absent.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ChooseItemStudyCourseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final TextView tvHint;

  /**
   * rootView is kept as a plain View because it is whatever container was bound, not a view
   * created by this layout.
   */
  private ChooseItemStudyCourseBinding(@NonNull View rootView, @NonNull ImageView ivChooseState,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated into it and it becomes the binding's
    // root. A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.choose_item_study_course, parent);
    return bind(parent);
  }

  @NonNull
  public static ChooseItemStudyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_choose_state is missing, tv_hint is not searched and the message names
    // iv_choose_state.
    missingId: {
      id = R.id.iv_choose_state;
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // No cast is needed because the root stays a View, matching getRoot's return type.
      return new ChooseItemStudyCourseBinding(rootView, ivChooseState, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
