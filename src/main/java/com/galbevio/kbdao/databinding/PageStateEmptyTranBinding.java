/*
 * Binds the three views of the page_state_empty_tran layout under a ConstraintLayout root:
 * iv_empty, tv_empty_hint and tv_empty_info. inflate creates the tree and passes the root to bind.
 * bind searches the ids in that order and returns an unchanging binding only when all are found,
 * otherwise throwing with the first missing id's name. These are the same ids
 * PageStateEmptyBinding uses, so the two classes differ only in which layout inflate reads.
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

public final class PageStateEmptyTranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEmptyInfo;

  /**
   * Private, so callers always get instances through bind or inflate.
   */
  private PageStateEmptyTranBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvEmptyInfo) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStateEmptyTranBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStateEmptyTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds matching layout params without attaching. A
    // true attachToParent then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.page_state_empty_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStateEmptyTranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break exits the block it still holds the
    // lookup that returned null.
    missingId: {
      id = R.id.iv_empty;
      // Assigning to ImageView throws ClassCastException if the view with this id is some other
      // kind of view.
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root given to bind is a
      // ConstraintLayout.
      return new PageStateEmptyTranBinding((ConstraintLayout) rootView, ivEmpty, tvEmptyHint,
          tvEmptyInfo);
    }
    // For example, if only tv_empty_info is absent, two checks pass and the third breaks. The
    // message names tv_empty_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
