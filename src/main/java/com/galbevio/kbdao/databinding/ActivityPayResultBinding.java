/*
 * Turns the activity_pay_result layout into an object holding a LinearLayoutCompat root and four
 * typed child views. The inflate overloads end in bind, which looks up the children in declaration
 * order. bind either builds the immutable binding or throws, naming the first id it cannot find.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, unlike a ConstraintLayout root, so bind's cast fails with
   * ClassCastException if the layout's top element changes type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaySuccessIcon;

  @NonNull
  public final TextView tvActionOrderDetail;

  private ActivityPayResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivPaySuccessIcon, @NonNull TextView tvActionOrderDetail) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.ivPaySuccessIcon = ivPaySuccessIcon;
    this.tvActionOrderDetail = tvActionOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; any attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pay_success_icon;
      ImageView ivPaySuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySuccessIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_order_detail;
      TextView tvActionOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOrderDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. If, say, iv_pay_success_icon is absent, the
      // block is left with id holding that id and tv_action_order_detail is never searched.
      return new ActivityPayResultBinding((LinearLayoutCompat) rootView, clAppbar, ivBack,
          ivPaySuccessIcon, tvActionOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
