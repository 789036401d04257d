/*
 * Binds the activity_clbq_paper layout to its app bar, back and hint images, a MultiStateView and
 * a RecyclerView, all held as final fields. The inflate overloads create the view tree and hand
 * its root to bind. bind looks up the five ids in a fixed order below that root and throws a
 * NullPointerException naming the first id not found, so a binding is only ever built with every
 * view present.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityClbqPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityClbqPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack, @NonNull ImageView ivHint,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClbqPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClbqPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because with true the
    // inflater would return the parent rather than this layout's root. addView below then attaches
    // the root, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clbq_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClbqPaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break it identifies the missing view;
    // lookups run cl_appbar, iv_back, iv_hint, msv_knowledge_points, rv_content.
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

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // RecyclerView throws a ClassCastException instead of yielding null.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityClbqPaperBinding((ConstraintLayout) rootView, clAppbar, ivBack, ivHint,
          msvKnowledgePoints, rvContent);
    }
    // Converts the numeric id into its full resource name for the message, so the failing view can
    // be identified in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
