/*
 * Binds the activity_multi_option layout, rooted at a ConstraintLayout, to an app bar, back and
 * hint ImageViews, a MultiStateView and a RecyclerView. The inflate overloads delegate to bind,
 * which builds the binding only after all five lookups succeed. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMultiOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view handed to bind, not a lookup result.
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

  /**
   * Private; bind passes the views in its lookup order and they are stored without checks.
   */
  private ActivityMultiOptionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation; attaching is done by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order decides the reported id: if iv_hint and rv_content were both missing, only iv_hint is
    // named.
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
      // The generic lookup is cast to RecyclerView on assignment, so a view of another class under
      // rv_content throws ClassCastException, not the missing-view error.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMultiOptionBinding((ConstraintLayout) rootView, clAppbar, ivBack, ivHint,
          msvKnowledgePoints, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
