/*
 * Binds the activity_wrong_tests layout to typed references for a ConstraintLayout, an ImageView,
 * a MultiStateView, a SwipeRefreshLayout, a TabLayout, a plain View and a ViewPager2, all under a
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * looks up all seven children by ID and creates the binding only when none is missing. A missing
 * child stops bind with a NullPointerException that names the first absent resource.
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

public final class ActivityWrongTestsBinding implements ViewBinding {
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

  /**
   * tabsUnitsCategory and vpTestpapers are only held here. Nothing in this class links the tabs to
   * the pager's pages.
   */
  @NonNull
  public final TabLayout tabsUnitsCategory;

  /**
   * Declared as plain View, so bind accepts any widget class found at R.id.view without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 vpTestpapers;

  private ActivityWrongTestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TabLayout tabsUnitsCategory, @NonNull View view, @NonNull ViewPager2 vpTestpapers) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.srlRefresh = srlRefresh;
    this.tabsUnitsCategory = tabsUnitsCategory;
    this.view = view;
    this.vpTestpapers = vpTestpapers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but without attaching, so this
    // returns the layout's own root. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_wrong_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTestsBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one breaks out and is reported.
    int id;
    // For example, if srl_refresh is absent, the three earlier lookups succeed and id holds
    // R.id.srl_refresh at the break, so that name appears in the message.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_testpapers;
      ViewPager2 vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views. The unchecked cast expects the root to be
      // a ConstraintLayout.
      return new ActivityWrongTestsBinding((ConstraintLayout) rootView, clAppbar, ivBack,
          msvKnowledgePoints, srlRefresh, tabsUnitsCategory, view, vpTestpapers);
    }
    // getResourceName converts the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
