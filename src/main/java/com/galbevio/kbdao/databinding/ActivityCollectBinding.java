/*
 * Binds the collect screen's layout to an app bar, a back image, a MultiStateView, a
 * SwipeRefreshLayout, a TabLayout and a ViewPager2, each held in a final field. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves the six ids below that
 * root in a fixed order and constructs the binding only after all succeed. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TabLayout tabsUnitsCategory;

  @NonNull
  public final ViewPager2 vpTestpapers;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TabLayout tabsUnitsCategory, @NonNull ViewPager2 vpTestpapers) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.srlRefresh = srlRefresh;
    this.tabsUnitsCategory = tabsUnitsCategory;
    this.vpTestpapers = vpTestpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned; addView then
    // attaches it when requested, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup so that a break leaves the failing id for the exception; if
    // srl_refresh and vp_testpapers are both absent, srl_refresh is reported.
    missingId: {
      id = R.id.cl_appbar;
      // findChildViewById searches inside the root's children at any depth but never matches the
      // root itself, so every id here must belong to a descendant.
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

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tabs_units_category;
      TabLayout tabsUnitsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsUnitsCategory == null) {
        break missingId;
      }

      id = R.id.vp_testpapers;
      // The assignment casts the generic result, so a view with this id that is not a ViewPager2
      // throws a ClassCastException here.
      ViewPager2 vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout, since the root is cast before
      // being stored.
      return new ActivityCollectBinding((ConstraintLayout) rootView, clAppbar, ivBack,
          msvKnowledgePoints, srlRefresh, tabsUnitsCategory, vpTestpapers);
    }
    // Builds the message from the resource name of the id that failed, rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
