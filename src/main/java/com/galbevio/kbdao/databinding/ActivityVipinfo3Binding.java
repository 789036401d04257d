/*
 * Wraps an inflated activity_vipinfo3 view tree in one object holding typed references to its root
 * and nine children found by id. Both inflate overloads end in bind, which looks each child up
 * under the root and then either builds the instance through the private constructor or throws,
 * naming the first id it could not find. The only state is the final view references, set once in
 * the constructor.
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

/**
 * Typed handles to the views of R.layout.activity_vipinfo3. Every field is non-null once an
 * instance exists, because bind refuses to build one if any listed child is absent.
 */
public final class ActivityVipinfo3Binding implements ViewBinding {
  /**
   * The view handed to bind, narrowed by a cast rather than looked up by id, and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpenVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private ActivityVipinfo3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenVip, @NonNull ImageView ivBack, @NonNull ImageView ivWechat,
      @NonNull LinearLayoutCompat llImages, @NonNull MultiStateView msvKnowledgePoints,
      @NonNull TextView tvAction, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.clOpenVip = clOpenVip;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    this.llImages = llImages;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.tvAction = tvAction;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipinfo3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipinfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new view rather than the parent,
    // which is what bind needs. Attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vipinfo3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipinfo3Binding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Example: if cl_open_vip and iv_back are found but iv_wechat is not, id still holds
      // R.id.iv_wechat at the break. The exception names that id, and the six later lookups never
      // run.
      id = R.id.cl_open_vip;
      ConstraintLayout clOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (clOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayoutCompat llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Even after all nine lookups succeed, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityVipinfo3Binding((ConstraintLayout) rootView, clOpenVip, ivBack, ivWechat,
          llImages, msvKnowledgePoints, tvAction, tvPrice, tvTitle, tvWechat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
