/*
 * Binds the layout_meng5 layout, keeping its ConstraintLayout root private and exposing three
 * required children (iv3, iv4 and tvConfirm) as final fields. inflate inflates the layout and
 * hands the root to bind. bind looks up iv_3, iv_4 and tv_confirm in that order, constructs the
 * binding only if each lookup succeeds, and otherwise throws, naming the first missing id.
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

public final class LayoutMeng5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so the only path to an instance is bind, after all three views were found.
   */
  private LayoutMeng5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeng5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeng5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root rather than parent.
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_meng5, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeng5Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order decides the message: when iv_3 is present but iv_4 and tv_confirm are both absent, id
    // is R.id.iv_4.
    missingId: {
      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast comes after the lookups; a root of another type throws
      // ClassCastException.
      return new LayoutMeng5Binding((ConstraintLayout) rootView, iv3, iv4, tvConfirm);
    }
    // Maps the id to its resource name for the exception text. An id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
