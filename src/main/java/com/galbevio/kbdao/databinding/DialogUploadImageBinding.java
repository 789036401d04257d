/*
 * Gives typed, non-null access to six views of the dialog_upload_image layout under its
 * FrameLayout root: two ImageViews, three TextViews and one plain View. inflate builds the tree
 * and hands it to bind. bind can also be called on its own for a tree inflated elsewhere, as long
 * as the root is a FrameLayout and every required ID is present. The constructor is private and is
 * only called from bind after every lookup has returned non-null, so no field is null.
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

public final class DialogUploadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * view is held only as View, the most general type, so no widget-specific methods are available
   * through it.
   */
  @NonNull
  public final View view;

  private DialogUploadImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddImage, @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. parent only supplies layout params here, and
    // attaching happens in the addView below.
    View root = inflater.inflate(R.layout.dialog_upload_image, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: iv_add_image, iv_close, tv_confirm, tv_hint, tv_title, then
      // view. The first null found decides which ID the exception reports, even if several views
      // are missing.
      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only at this point, so a root of a different type fails
      // with ClassCastException after every lookup.
      return new DialogUploadImageBinding((FrameLayout) rootView, ivAddImage, ivClose, tvConfirm,
          tvHint, tvTitle, view);
    }
    // Builds a readable resource name from the id that failed, so the NullPointerException below
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
