/*
 * Holds typed references to the views of the fragment_supple_score layout: three ImageViews, four
 * LinearLayouts, a TabLayout and a ViewPager2 under a RelativeLayout root. inflate builds the tree
 * and passes its root to bind, which searches for the nine ids in declaration order. bind throws a
 * NullPointerException naming the first missing one, or else passes all of them to the private
 * constructor. The binding only locates these views and sets up no tabs, pages or listeners.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;

public final class FragmentSuppleScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTest1;

  @NonNull
  public final ImageView ivTest2;

  @NonNull
  public final ImageView ivTest3;

  @NonNull
  public final LinearLayout llTest;

  /**
   * rlTest1 to rlTest3 are typed LinearLayout despite the prefix, so the views under rl_test1 to
   * rl_test3 must be LinearLayouts or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTest1;

  @NonNull
  public final LinearLayout rlTest2;

  @NonNull
  public final LinearLayout rlTest3;

  /**
   * Nothing in the binding links this tab strip to vpTestpapers, and neither view gets an adapter
   * or tabs here.
   */
  @NonNull
  public final TabLayout tabsUnitsCategory;

  @NonNull
  public final ViewPager2 vpTestpapers;

  /**
   * Several parameters share a type, including three ImageViews and four LinearLayouts, so the
   * order here must match the argument list in bind or fields would silently point at the wrong
   * numbered view.
   */
  private FragmentSuppleScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTest1, @NonNull ImageView ivTest2, @NonNull ImageView ivTest3,
      @NonNull LinearLayout llTest, @NonNull LinearLayout rlTest1, @NonNull LinearLayout rlTest2,
      @NonNull LinearLayout rlTest3, @NonNull TabLayout tabsUnitsCategory,
      @NonNull ViewPager2 vpTestpapers) {
    this.rootView = rootView;
    this.ivTest1 = ivTest1;
    this.ivTest2 = ivTest2;
    this.ivTest3 = ivTest3;
    this.llTest = llTest;
    this.rlTest1 = rlTest1;
    this.rlTest2 = rlTest2;
    this.rlTest3 = rlTest3;
    this.tabsUnitsCategory = tabsUnitsCategory;
    this.vpTestpapers = vpTestpapers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuppleScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuppleScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back for bind; a true flag then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_supple_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuppleScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search and left unchanged on a break, so after the block it
    // names the first id not found in the order iv_test1 through vp_testpapers.
    missingId: {
      id = R.id.iv_test1;
      ImageView ivTest1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTest1 == null) {
        break missingId;
      }

      id = R.id.iv_test2;
      ImageView ivTest2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTest2 == null) {
        break missingId;
      }

      id = R.id.iv_test3;
      ImageView ivTest3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTest3 == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.rl_test1;
      LinearLayout rlTest1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTest1 == null) {
        break missingId;
      }

      id = R.id.rl_test2;
      LinearLayout rlTest2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTest2 == null) {
        break missingId;
      }

      id = R.id.rl_test3;
      LinearLayout rlTest3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTest3 == null) {
        break missingId;
      }

      id = R.id.tabs_units_category;
      TabLayout tabsUnitsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabsUnitsCategory == null) {
        break missingId;
      }

      id = R.id.vp_testpapers;
      // TabLayout and ViewPager2 come from the Material and AndroidX libraries; if the view under
      // these ids is of another class, the assignment throws ClassCastException instead of
      // breaking.
      ViewPager2 vpTestpapers = ViewBindings.findChildViewById(rootView, id);
      if (vpTestpapers == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the root to be a
      // RelativeLayout.
      return new FragmentSuppleScoreBinding((RelativeLayout) rootView, ivTest1, ivTest2, ivTest3,
          llTest, rlTest1, rlTest2, rlTest3, tabsUnitsCategory, vpTestpapers);
    }
    // Maps the failed id to its resource name so the message says which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
