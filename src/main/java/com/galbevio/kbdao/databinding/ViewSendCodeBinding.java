/*
 * Binds a FrameLayout root holding a loading icon and a text view. inflate creates the root
 * separately, adds it to parent only when asked, and then binds it. The one-argument inflate
 * leaves the root detached with no parent.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ViewSendCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvGetCodeWait;

  private ViewSendCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvGetCodeWait) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvGetCodeWait = tvGetCodeWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no container layout parameters and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the call return the new FrameLayout itself. Attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_get_code_wait;
      TextView tvGetCodeWait = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeWait == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other view type fails this cast after both children
      // were found.
      return new ViewSendCodeBinding((FrameLayout) rootView, ivLoading, tvGetCodeWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
