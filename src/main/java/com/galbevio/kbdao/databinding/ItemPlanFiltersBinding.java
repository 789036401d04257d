/*
 * Gives typed access to the item_plan_filters layout: a LinearLayout root holding three text
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * plan_filter, plan_filter_no and plan_filter_sel in that order and throws at the first one
 * absent; otherwise it builds the binding. The references are final and do not change after
 * construction.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemPlanFiltersBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout-rooted layout, this root is typed LinearLayout; bind's cast requires
   * that class at the top of item_plan_filters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planFilter;

  @NonNull
  public final TextView planFilterNo;

  @NonNull
  public final TextView planFilterSel;

  /**
   * Private, so only bind builds instances, after all three lookups have returned views.
   */
  private ItemPlanFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextView planFilter,
      @NonNull TextView planFilterNo, @NonNull TextView planFilterSel) {
    this.rootView = rootView;
    this.planFilter = planFilter;
    this.planFilterNo = planFilterNo;
    this.planFilterSel = planFilterSel;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams during inflation; the caller supplies them
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so that the inflater returns the item root. The explicit addView does any
    // attaching and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_plan_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // A break leaves this block with id naming the first missing child. For example, if only
    // plan_filter_sel is absent, the first two lookups pass and the third breaks.
    missingId: {
      id = R.id.plan_filter;
      TextView planFilter = ViewBindings.findChildViewById(rootView, id);
      if (planFilter == null) {
        break missingId;
      }

      id = R.id.plan_filter_no;
      TextView planFilterNo = ViewBindings.findChildViewById(rootView, id);
      if (planFilterNo == null) {
        break missingId;
      }

      id = R.id.plan_filter_sel;
      TextView planFilterSel = ViewBindings.findChildViewById(rootView, id);
      if (planFilterSel == null) {
        break missingId;
      }

      // Throws ClassCastException here if the given root is not a LinearLayout.
      return new ItemPlanFiltersBinding((LinearLayout) rootView, planFilter, planFilterNo,
          planFilterSel);
    }
    // The int id becomes package:id/name text, so the message ends with the missing view's id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
