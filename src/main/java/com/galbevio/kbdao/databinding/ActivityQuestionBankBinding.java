/*
 * Turns the activity_question_bank layout into an object with typed references to its
 * ConstraintLayout root and thirteen child views. Among them are a TabLayout, a ViewPager, a
 * RecyclerView and a MultiStateView. The inflate overloads always end in bind, which searches each
 * child by id in field-declaration order. It either constructs the binding or throws for the first
 * absent id. Every field is final and assigned once, so a returned binding never holds a null
 * view.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityQuestionBankBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; bind's cast means a layout whose top element is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTips;

  @NonNull
  public final ImageView filterTipsClose;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llFilterTips;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final MultiStateView msvKnowledgeContent;

  @NonNull
  public final RelativeLayout relaSort;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  /**
   * Typed as the androidx.viewpager ViewPager, not ViewPager2, so the view under R.id.viewPager
   * must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Positional arguments in field-declaration order. Three TextView, three ImageView and two
   * LinearLayout parameters share types, so a swapped pair would compile yet bind the wrong views.
   */
  private ActivityQuestionBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTips, @NonNull ImageView filterTipsClose, @NonNull ImageView imBack,
      @NonNull ImageView ivHint, @NonNull LinearLayout llFilterTips,
      @NonNull LinearLayout llTitleBar, @NonNull MultiStateView msvKnowledgeContent,
      @NonNull RelativeLayout relaSort, @NonNull RecyclerView rvFilter, @NonNull TabLayout tabLayout,
      @NonNull TextView tipText, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filterTips = filterTips;
    this.filterTipsClose = filterTipsClose;
    this.imBack = imBack;
    this.ivHint = ivHint;
    this.llFilterTips = llFilterTips;
    this.llTitleBar = llTitleBar;
    this.msvKnowledgeContent = msvKnowledgeContent;
    this.relaSort = relaSort;
    this.rvFilter = rvFilter;
    this.tabLayout = tabLayout;
    this.tipText = tipText;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root with no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only shapes layout params; the addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBankBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind for the
    // message. Example: with both rela_sort and title absent, the search stops at rela_sort, and
    // rv_filter, tabLayout and the rest are never looked up.
    missingId: {
      id = R.id.filter_tips;
      TextView filterTips = ViewBindings.findChildViewById(rootView, id);
      if (filterTips == null) {
        break missingId;
      }

      id = R.id.filter_tips_close;
      ImageView filterTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (filterTipsClose == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ll_filter_tips;
      LinearLayout llFilterTips = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTips == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_content;
      MultiStateView msvKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgeContent == null) {
        break missingId;
      }

      id = R.id.rela_sort;
      RelativeLayout relaSort = ViewBindings.findChildViewById(rootView, id);
      if (relaSort == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic lookup's unchecked result is cast at this assignment, so a view under
      // R.id.tabLayout of another class throws ClassCastException here instead of being reported
      // as missing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ActivityQuestionBankBinding((ConstraintLayout) rootView, filterTips, filterTipsClose,
          imBack, ivHint, llFilterTips, llTitleBar, msvKnowledgeContent, relaSort, rvFilter,
          tabLayout, tipText, title, viewPager);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception message
    // identifies which required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
