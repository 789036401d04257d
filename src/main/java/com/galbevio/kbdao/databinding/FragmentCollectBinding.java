/*
 * Binds the fragment_collect layout, a ConstraintLayout root with three MultiStateViews, three
 * RecyclerViews and three TextViews. inflate builds the tree and passes it to bind. bind resolves
 * all nine children in a fixed order and either returns a binding with every field set or throws
 * for the first id it cannot find. Callers then reach the views through the public final fields
 * and getRoot for as long as they keep the binding.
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

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final MultiStateView msvKnowledgePoints2;

  @NonNull
  public final MultiStateView msvKnowledgePoints3;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final RecyclerView rvContent3;

  @NonNull
  public final TextView tvOtherTest;

  @NonNull
  public final TextView tvPaperTest;

  @NonNull
  public final TextView tvVideo;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private FragmentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull MultiStateView msvKnowledgePoints2,
      @NonNull MultiStateView msvKnowledgePoints3, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvContent2, @NonNull RecyclerView rvContent3,
      @NonNull TextView tvOtherTest, @NonNull TextView tvPaperTest, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.msvKnowledgePoints2 = msvKnowledgePoints2;
    this.msvKnowledgePoints3 = msvKnowledgePoints3;
    this.rvContent = rvContent;
    this.rvContent2 = rvContent2;
    this.rvContent3 = rvContent3;
    this.tvOtherTest = tvOtherTest;
    this.tvPaperTest = tvPaperTest;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left detached.
   */
  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot so the inflater returns the layout root rather than parent, then
   * adds it manually. A null parent with attachToParent true would fail at addView.
   */
  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break it identifies the child that is
    // absent.
    int id;
    missingId: {
      id = R.id.msv_knowledge_points;
      // This is the first lookup. If msv_knowledge_points is absent, the block stops immediately
      // and none of the later ids are checked.
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points2;
      MultiStateView msvKnowledgePoints2 = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints2 == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points3;
      MultiStateView msvKnowledgePoints3 = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints3 == null) {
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

      id = R.id.rv_content3;
      RecyclerView rvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent3 == null) {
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

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine children were found, so a root of
      // another type fails with ClassCastException, not with the missing-id message.
      return new FragmentCollectBinding((ConstraintLayout) rootView, msvKnowledgePoints,
          msvKnowledgePoints2, msvKnowledgePoints3, rvContent, rvContent2, rvContent3, tvOtherTest,
          tvPaperTest, tvVideo);
    }
    // Example: with tv_video missing, the first eight lookups succeed and the ninth sets id to
    // R.id.tv_video and breaks. The thrown message then ends with that id's name in the form
    // package:id/tv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
