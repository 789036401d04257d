/*
 * Binds the layout_meng4 layout: a private ConstraintLayout root plus two required children, iv4
 * and tvConfirm, found under iv_4 and tv_confirm. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks the two ids in that order and constructs the binding only
 * when both exist, otherwise it throws naming the missing one.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class LayoutMeng4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so only bind builds instances, with both views already found.
   */
  private LayoutMeng4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv4,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.iv4 = iv4;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeng4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeng4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent. Attaching,
    // when requested, is done by addView below.
    View root = inflater.inflate(R.layout.layout_meng4, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeng4Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With both children missing, the first check breaks out, so the message names iv_4.
    missingId: {
      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast is reached only
      // after both lookups succeed.
      return new LayoutMeng4Binding((ConstraintLayout) rootView, iv4, tvConfirm);
    }
    // Converts the failing id to its resource name, such as one ending in id/tv_confirm, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
