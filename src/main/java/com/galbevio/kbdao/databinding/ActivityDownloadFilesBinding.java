/*
 * Binds the download-files layout: a ConstraintLayout root with an app bar, a back image, a
 * MultiStateView, a SwipeRefreshLayout, a TabLayout and a ViewPager2. Callers either inflate
 * through an overload or call bind on an existing tree. bind checks six ids in sequence and
 * returns the binding only when every one resolves. Otherwise it throws, naming the first missing
 * id. Lookups search beneath the root, so each view may sit at any depth inside it.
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

public final class ActivityDownloadFilesBinding implements ViewBinding {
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

  private ActivityDownloadFilesBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only to create layout parameters, and attaching is done by addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so the id left after a break belongs to the missing view.
    // For example, if srl_refresh and vp_testpapers are both absent, the error names srl_refresh,
    // which is checked fourth.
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
      ViewPager2 vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      // The constructor runs only after all six views are found, and the root cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ActivityDownloadFilesBinding((ConstraintLayout) rootView, clAppbar, ivBack,
          msvKnowledgePoints, srlRefresh, tabsUnitsCategory, vpTestpapers);
    }
    // The numeric id is resolved through the view's own Resources into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
