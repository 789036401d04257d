/*
 * Binds the fragment_adjust_plan layout's views to typed fields along the same path: the inflate
 * methods build the tree and call bind, which checks each required child by id and builds the
 * binding only when all are present. The root must be a LoadingLayout, and it is held both as
 * rootView and as loadingLayoutTab. A missing child ends binding with a NullPointerException
 * naming its resource id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public final class FragmentAdjustPlanBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final TextView confrimDaoru;

  @NonNull
  public final FrameLayout flAddPlan;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final LoadingLayout loadingLayoutTab;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final PullToRefreshRecyclerView tabRecy;

  @NonNull
  public final TextView yixuan;

  @NonNull
  public final TextView yuji;

  private FragmentAdjustPlanBinding(@NonNull LoadingLayout rootView,
      @NonNull TextView confrimDaoru, @NonNull FrameLayout flAddPlan,
      @NonNull LoadingLayout loadingLayoutTab, @NonNull MultiStateView msvKnowledgePoints,
      @NonNull PullToRefreshRecyclerView tabRecy, @NonNull TextView yixuan, @NonNull TextView yuji) {
    this.rootView = rootView;
    this.confrimDaoru = confrimDaoru;
    this.flAddPlan = flAddPlan;
    this.loadingLayoutTab = loadingLayoutTab;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.tabRecy = tabRecy;
    this.yixuan = yixuan;
    this.yuji = yuji;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below, so the inflated root
    // and not the parent is what gets bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_adjust_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confrim_daoru;
      TextView confrimDaoru = ViewBindings.findChildViewById(rootView, id);
      if (confrimDaoru == null) {
        break missingId;
      }

      id = R.id.fl_add_plan;
      FrameLayout flAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (flAddPlan == null) {
        break missingId;
      }

      // The root is taken by a cast between two lookups; id still holds R.id.fl_add_plan here, but
      // a failed cast throws ClassCastException rather than breaking out of the block, so that
      // stale id is never reported.
      LoadingLayout loadingLayoutTab = (LoadingLayout) rootView;

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      // For example, if tab_recy is the only absent view, the lookups before it succeed, id
      // becomes R.id.tab_recy, and the message names that id.
      id = R.id.tab_recy;
      PullToRefreshRecyclerView tabRecy = ViewBindings.findChildViewById(rootView, id);
      if (tabRecy == null) {
        break missingId;
      }

      id = R.id.yixuan;
      TextView yixuan = ViewBindings.findChildViewById(rootView, id);
      if (yixuan == null) {
        break missingId;
      }

      id = R.id.yuji;
      TextView yuji = ViewBindings.findChildViewById(rootView, id);
      if (yuji == null) {
        break missingId;
      }

      return new FragmentAdjustPlanBinding((LoadingLayout) rootView, confrimDaoru, flAddPlan,
          loadingLayoutTab, msvKnowledgePoints, tabRecy, yixuan, yuji);
    }
    // Reached only through a break, so id is the id of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
