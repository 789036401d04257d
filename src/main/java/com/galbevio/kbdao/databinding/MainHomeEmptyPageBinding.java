/*
 * Gives typed access to the four views of the main home empty page, with a ConstraintLayout root.
 * inflate builds the tree from R.layout.main_home_empty_page, optionally adds it to a parent, then
 * hands the root to bind. bind can also be called directly on a tree that already exists. It
 * resolves empty_add_plan, iv_add_plan, tv_add_plan and tv_hint_add_plan in that order. It builds
 * the binding only when all four are present, and otherwise throws naming the first absent id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class MainHomeEmptyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held apart from rootView. rootView comes from the cast in bind, while this ConstraintLayout
   * comes from the id lookup.
   */
  @NonNull
  public final ConstraintLayout emptyAddPlan;

  @NonNull
  public final ImageView ivAddPlan;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvHintAddPlan;

  private MainHomeEmptyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyAddPlan, @NonNull ImageView ivAddPlan,
      @NonNull TextView tvAddPlan, @NonNull TextView tvHintAddPlan) {
    this.rootView = rootView;
    this.emptyAddPlan = emptyAddPlan;
    this.ivAddPlan = ivAddPlan;
    this.tvAddPlan = tvAddPlan;
    this.tvHintAddPlan = tvHintAddPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached, and it gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so only the explicit addView below attaches the root. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_home_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEmptyPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so when a break leaves the block, id still holds
    // the lookup that failed. When several views are absent, this order decides which one gets
    // reported.
    missingId: {
      id = R.id.empty_add_plan;
      ConstraintLayout emptyAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddPlan == null) {
        break missingId;
      }

      id = R.id.iv_add_plan;
      ImageView ivAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_add_plan;
      TextView tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_hint_add_plan;
      TextView tvHintAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAddPlan == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new MainHomeEmptyPageBinding((ConstraintLayout) rootView, emptyAddPlan, ivAddPlan,
          tvAddPlan, tvHintAddPlan);
    }
    // If only tv_hint_add_plan is absent, three lookups pass and the fourth breaks. The exception
    // then names tv_hint_add_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
