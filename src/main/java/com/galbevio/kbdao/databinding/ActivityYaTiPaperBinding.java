/*
 * Binds the activity_ya_ti_paper layout. inflate builds the tree and passes its root to bind. bind
 * finds five child views by id in a fixed order (clAppbar, ivBack, ivHint, msvKnowledgePoints,
 * rvContent) and keeps them with the ConstraintLayout root. A missing view stops the search and
 * throws, so a returned binding always holds all five.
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

public final class ActivityYaTiPaperBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after a cast to ConstraintLayout.
   */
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

  private ActivityYaTiPaperBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Leaves the tree unattached and without layout params from a container.
   */
  @NonNull
  public static ActivityYaTiPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYaTiPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done separately below. A null parent
    // is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_ya_ti_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYaTiPaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor and falls through to the throw, with id set to the view that
    // was not found. For example, with iv_hint absent, msv_knowledge_points and rv_content are
    // never searched and the message names iv_hint.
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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityYaTiPaperBinding((ConstraintLayout) rootView, clAppbar, ivBack, ivHint,
          msvKnowledgePoints, rvContent);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
