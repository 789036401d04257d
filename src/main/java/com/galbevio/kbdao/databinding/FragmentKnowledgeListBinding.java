/*
 * Wraps the views of the fragment_knowledge_list layout, whose root is a LoadingLayout, in typed
 * final fields. The inflate overloads inflate the layout and pass it to bind, and bind looks up
 * eight child ids in order. One field, loadingLayoutTab, is not looked up at all; it is the root
 * view itself. If any lookup fails, bind throws and names the missing id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public final class FragmentKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final RelativeLayout adjustPlane;

  @NonNull
  public final TextView confrimDaoru;

  @NonNull
  public final FrameLayout flAddPlan;

  @NonNull
  public final TextView goAdjust;

  /**
   * The same object as the root returned by getRoot, taken by a cast rather than found by id.
   */
  @NonNull
  public final LoadingLayout loadingLayoutTab;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  /**
   * PullToRefreshRecyclerView comes from the com.zallerio.recyclerlibrary package; a view of
   * another type under tab_recy fails the assignment inside bind.
   */
  @NonNull
  public final PullToRefreshRecyclerView tabRecy;

  @NonNull
  public final TextView yixuan;

  @NonNull
  public final TextView yuji;

  private FragmentKnowledgeListBinding(@NonNull LoadingLayout rootView,
      @NonNull RelativeLayout adjustPlane, @NonNull TextView confrimDaoru,
      @NonNull FrameLayout flAddPlan, @NonNull TextView goAdjust,
      @NonNull LoadingLayout loadingLayoutTab, @NonNull MultiStateView msvKnowledgePoints,
      @NonNull PullToRefreshRecyclerView tabRecy, @NonNull TextView yixuan, @NonNull TextView yuji) {
    this.rootView = rootView;
    this.adjustPlane = adjustPlane;
    this.confrimDaoru = confrimDaoru;
    this.flAddPlan = flAddPlan;
    this.goAdjust = goAdjust;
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
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; attaching is done by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.adjust_plane;
      RelativeLayout adjustPlane = ViewBindings.findChildViewById(rootView, id);
      if (adjustPlane == null) {
        break missingId;
      }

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

      id = R.id.go_adjust;
      TextView goAdjust = ViewBindings.findChildViewById(rootView, id);
      if (goAdjust == null) {
        break missingId;
      }

      // The lookup searches beneath rootView rather than rootView itself, so the root is taken by
      // casting. A root that is not a LoadingLayout throws ClassCastException here, after the
      // goAdjust lookup and before msvKnowledgePoints is searched.
      LoadingLayout loadingLayoutTab = (LoadingLayout) rootView;

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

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

      // The root is passed twice, once as rootView and once as loadingLayoutTab, so both fields
      // refer to one view.
      return new FragmentKnowledgeListBinding((LoadingLayout) rootView, adjustPlane, confrimDaoru,
          flAddPlan, goAdjust, loadingLayoutTab, msvKnowledgePoints, tabRecy, yixuan, yuji);
    }
    // Reached only through a break, with id still naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
