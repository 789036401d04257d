/*
 * Binds the views of the activity_see_file layout to typed fields: an app bar, a back image and a
 * share image, a PDFView, a title TextView, a content TextView and a tips FrameLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks the seven ids in
 * order and either builds the binding or throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.galbevio.kbdao.R;

public final class ActivitySeeFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Requires the view under R.id.pdfView to be a com.github.barteksc PDFView. The id entry is
   * camelCase, unlike the snake_case ids in this layout.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout tips;

  @NonNull
  public final TextView title;

  private ActivitySeeFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull TextView content, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull PDFView pdfView, @NonNull FrameLayout tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.content = content;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pdfView = pdfView;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root. Attaching with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_see_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      // R here is the app's com.galbevio.kbdao.R, so R.id.content and R.id.title are the app's own
      // ids, not android.R.id.content or android.R.id.title.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tips;
      // Must be a FrameLayout or a subclass of it; any other class under the tips id fails the
      // cast.
      FrameLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven views are found. rootView must be the layout's
      // ConstraintLayout root, or this cast throws.
      return new ActivitySeeFileBinding((ConstraintLayout) rootView, clAppbar, content, ivBack,
          ivShare, pdfView, tips, title);
    }
    // id still holds the failed lookup; for example, a missing iv_share produces a message ending
    // in ":id/iv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
