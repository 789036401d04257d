/*
 * Binds the course-papers layout: a ConstraintLayout root with an app bar, back and hint images, a
 * MultiStateView and a RecyclerView. Either inflate overload creates the tree from
 * R.layout.activity_course_papers and delegates to bind, which can also be used directly on an
 * inflated view. bind searches for five ids in turn and stops at the first one missing. Only a
 * tree holding all five yields an instance, whose fields are final and set once in the
 * constructor.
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

public final class ActivityCoursePapersBinding implements ViewBinding {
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

  private ActivityCoursePapersBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCoursePapersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root comes
    // back without them until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent informs layout parameters only, and attaching happens below, so passing
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_course_papers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePapersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so when the block is left by break, id holds the
    // resource that was not found. For example, with the app bar absent, the name resolved below
    // ends in id/cl_appbar.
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
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed, and the root cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ActivityCoursePapersBinding((ConstraintLayout) rootView, clAppbar, ivBack, ivHint,
          msvKnowledgePoints, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
