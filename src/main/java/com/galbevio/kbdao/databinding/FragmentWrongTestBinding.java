/*
 * Binds the fragment_wrong_test layout. inflate builds it and passes the root to bind, which looks
 * up ten child views by id and hands them, with the ConstraintLayout root, to the private
 * constructor. The views are two MultiStateView containers, two RecyclerViews and six TextViews,
 * each exposed as a final public field. Construction is all or nothing, so any binding a caller
 * holds has every field non-null, and a missing view stops bind with an exception naming the first
 * absent id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FragmentWrongTestBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  /**
   * Fields ending in 2 are separate views under their own ids, msv_knowledge_points2 and
   * rv_content2, not aliases of the unnumbered ones.
   */
  @NonNull
  public final MultiStateView msvKnowledgePoints2;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final TextView tvOtherTest;

  @NonNull
  public final TextView tvPaperTest;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectBh;

  @NonNull
  public final TextView tvSelectMh;

  @NonNull
  public final TextView tvSelectYw;

  /**
   * Only bind calls this, after every argument has passed its null check. Several parameters share
   * a type, so the argument order in bind's call must match this list.
   */
  private FragmentWrongTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull MultiStateView msvKnowledgePoints2,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContent2,
      @NonNull TextView tvOtherTest, @NonNull TextView tvPaperTest, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectBh, @NonNull TextView tvSelectMh, @NonNull TextView tvSelectYw) {
    this.rootView = rootView;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.msvKnowledgePoints2 = msvKnowledgePoints2;
    this.rvContent = rvContent;
    this.rvContent2 = rvContent2;
    this.tvOtherTest = tvOtherTest;
    this.tvPaperTest = tvPaperTest;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectBh = tvSelectBh;
    this.tvSelectMh = tvSelectMh;
    this.tvSelectYw = tvSelectYw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done below with addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wrong_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached by the previous step stays inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWrongTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups follow field order, so if both rv_content and tv_other_test are missing, the
    // exception names rv_content.
    missingId: {
      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points2;
      MultiStateView msvKnowledgePoints2 = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints2 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content2;
      RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_other_test;
      TextView tvOtherTest = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTest == null) {
        break missingId;
      }

      id = R.id.tv_paper_test;
      TextView tvPaperTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTest == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_bh;
      TextView tvSelectBh = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBh == null) {
        break missingId;
      }

      id = R.id.tv_select_mh;
      TextView tvSelectMh = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMh == null) {
        break missingId;
      }

      id = R.id.tv_select_yw;
      TextView tvSelectYw = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYw == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentWrongTestBinding((ConstraintLayout) rootView, msvKnowledgePoints,
          msvKnowledgePoints2, rvContent, rvContent2, tvOtherTest, tvPaperTest, tvSelectAll,
          tvSelectBh, tvSelectMh, tvSelectYw);
    }
    // For example, "com.galbevio.kbdao:id/rv_content2" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so a partly bound instance
    // is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
