/*
 * Gives typed access to the loading page of the main home screen: two images and two texts under a
 * ConstraintLayout root. inflate builds the tree from R.layout.main_home_loading_page and passes
 * the root to bind. bind resolves iv_left, iv_right, tv_loading_hing2 and tv_loading_hint in that
 * fixed order. It returns an immutable binding only when every lookup succeeds, and otherwise
 * throws with the resource name of the first id that came back null.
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

public final class MainHomeLoadingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Bound to R.id.tv_loading_hing2, a separate view from tvLoadingHint below. The two are looked
   * up one after the other.
   */
  @NonNull
  public final TextView tvLoadingHing2;

  @NonNull
  public final TextView tvLoadingHint;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private MainHomeLoadingPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvLoadingHing2,
      @NonNull TextView tvLoadingHint) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLoadingHing2 = tvLoadingHing2;
    this.tvLoadingHint = tvLoadingHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the addView below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_home_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeLoadingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the break leaves id naming the failed one. If
    // several views are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Assigning the result to a TextView throws ClassCastException if the view with this id is
      // not a TextView.
      id = R.id.tv_loading_hing2;
      TextView tvLoadingHing2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHing2 == null) {
        break missingId;
      }

      id = R.id.tv_loading_hint;
      TextView tvLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MainHomeLoadingPageBinding((ConstraintLayout) rootView, ivLeft, ivRight,
          tvLoadingHing2, tvLoadingHint);
    }
    // If iv_left and iv_right are found but tv_loading_hing2 is not, the third check breaks with
    // id set to that resource. The message names tv_loading_hing2, and tv_loading_hint is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
