/*
 * Holds final, typed references to the views of the activity_knowledge_detail2 layout. The inflate
 * overloads build the view tree and pass its root to bind, which finds each required child by id
 * and either returns a fully populated instance or throws. The private constructor is reached only
 * through bind, so every public field is non-null once an instance exists.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityKnowledgeDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final TabLayout tabsUnitsCategory;

  @NonNull
  public final ViewPager2 vpTestpapers;

  private ActivityKnowledgeDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull TabLayout tabsUnitsCategory,
      @NonNull ViewPager2 vpTestpapers) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.tabsUnitsCategory = tabsUnitsCategory;
    this.vpTestpapers = vpTestpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params for the root
    // and attaching is done by hand below. Passing true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_knowledge_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out of this labelled block
    // with id still naming the missing view. The first absent view in this order is the one
    // reported.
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

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tabs_units_category;
      TabLayout tabsUnitsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsUnitsCategory == null) {
        break missingId;
      }

      id = R.id.vp_testpapers;
      ViewPager2 vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view message.
      return new ActivityKnowledgeDetail2Binding((ConstraintLayout) rootView, clAppbar, ivBack,
          msvKnowledgePoints, tabsUnitsCategory, vpTestpapers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
