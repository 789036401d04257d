/*
 * Gives final, typed references to the six required views of the activity_local_material layout,
 * among them a PDFView from the pdfviewer library and a MultiStateView. inflate builds the tree
 * and delegates to bind, which resolves each id under the root in turn. An instance exists only
 * when all six resolve; otherwise a NullPointerException names the first id that did not.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityLocalMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MultiStateView msvPdf;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocalMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull MultiStateView msvPdf, @NonNull PDFView pdfView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.msvPdf = msvPdf;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_material, parent, false);
    // Reached only with a parent. The view is added after inflating so that the inflater's return
    // value is the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMaterialBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.msv_pdf;
      MultiStateView msvPdf = ViewBindings.findChildViewById(rootView, id);
      if (msvPdf == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The PDFView type is checked at this assignment. If the view with this id belongs to
      // another class, a ClassCastException is thrown here rather than the missing-view exception.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLocalMaterialBinding((ConstraintLayout) rootView, clAppbar, ivBack, ivShare,
          msvPdf, pdfView, tvTitle);
    }
    // id always holds a value here because every break follows an assignment to it. For example,
    // an absent tv_title leaves id equal to R.id.tv_title, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
