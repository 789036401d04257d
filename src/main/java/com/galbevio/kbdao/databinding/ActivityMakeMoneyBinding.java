/*
 * Binds the activity_make_money layout, whose root is a LinearLayoutCompat, to typed fields for an
 * app bar, a back ImageView, an image row, a MultiStateView and a title TextView. Both inflate
 * overloads delegate to bind. bind calls the private constructor only after all five lookups
 * return non-null, so each field of a returned binding is set. A missing view ends binding with a
 * NullPointerException naming that view's resource.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final TextView tvTitle;

  private ActivityMakeMoneyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llImages, @NonNull MultiStateView msvKnowledgePoints,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.llImages = llImages;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs layout params here; joining it is the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Only the first missing view in this order is reported; if cl_appbar and tv_title were both
    // absent, the error names cl_appbar.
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

      id = R.id.ll_images;
      LinearLayoutCompat llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      // The generic lookup is cast to MultiStateView on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when rootView is not a LinearLayoutCompat.
      return new ActivityMakeMoneyBinding((LinearLayoutCompat) rootView, clAppbar, ivBack,
          llImages, msvKnowledgePoints, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
