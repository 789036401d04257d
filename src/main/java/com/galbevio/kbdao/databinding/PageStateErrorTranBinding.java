/*
 * Binds the three views of the page_state_error_tran layout, iv_no_net, tv_errorinfo and tv_retry,
 * under a ConstraintLayout root. inflate creates the tree and hands the root to bind. bind looks
 * the ids up in that order and either builds a binding with every field set or throws naming the
 * first one it could not find. The same ids appear in PageStateErrorBinding and
 * MainHomeErrorPageBinding, so only the layout read by inflate tells these classes apart.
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

public final class PageStateErrorTranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final TextView tvErrorinfo;

  @NonNull
  public final TextView tvRetry;

  /**
   * Only bind calls this, with every argument already known to be non-null.
   */
  private PageStateErrorTranBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoNet, @NonNull TextView tvErrorinfo, @NonNull TextView tvRetry) {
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
  public static PageStateErrorTranBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStateErrorTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_state_error_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStateErrorTranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set just before its lookup, so after a break, id identifies the failed one.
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

      // The cast throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new PageStateErrorTranBinding((ConstraintLayout) rootView, ivNoNet, tvErrorinfo,
          tvRetry);
    }
    // For example, if iv_no_net is absent, the first check breaks at once. The message names
    // iv_no_net, and neither text view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
