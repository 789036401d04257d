/*
 * Binds the three views of the main home error page, an image, an info text and a retry text,
 * under a ConstraintLayout root. inflate creates the tree from R.layout.main_home_error_page, and
 * bind resolves iv_no_net, tv_errorinfo and tv_retry in that order. bind either returns a binding
 * with all three fields set or throws naming the first id not found. PageStateErrorBinding and
 * PageStateErrorTranBinding look up the same three ids in other layouts.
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

public final class MainHomeErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final TextView tvErrorinfo;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private MainHomeErrorPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoNet,
      @NonNull TextView tvErrorinfo, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivNoNet = ivNoNet;
    this.tvErrorinfo = tvErrorinfo;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeErrorPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that returned null.
    missingId: {
      id = R.id.iv_no_net;
      ImageView ivNoNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.tv_errorinfo;
      TextView tvErrorinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorinfo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new MainHomeErrorPageBinding((ConstraintLayout) rootView, ivNoNet, tvErrorinfo,
          tvRetry);
    }
    // For example, with iv_no_net present but tv_errorinfo absent, the block exits at the second
    // check. The message names tv_errorinfo, and tv_retry is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
