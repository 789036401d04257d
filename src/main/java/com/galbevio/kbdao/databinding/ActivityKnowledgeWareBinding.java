/*
 * Gives typed access to the activity_knowledge_ware layout, whose required children include a
 * SwipeRefreshLayout, a RecyclerView and a MultiStateView. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind resolves five child ids in sequence and returns an
 * instance only when all five were found; otherwise it throws with the missing id's resource name.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityKnowledgeWareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Takes views that bind has already checked and stores them without further checks.
   */
  private ActivityKnowledgeWareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack, @NonNull MultiStateView msv,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.msv = msv;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeWareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent false and a null parent,
    // the root is simply handed unattached to bind.
    View root = inflater.inflate(R.layout.activity_knowledge_ware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeWareBinding bind(@NonNull View rootView) {
    int id;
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

      // Lookups run in a fixed order and stop at the first null. When several views are absent,
      // only the earliest is named, for example msv when both msv and rv_content are missing.
      id = R.id.msv;
      MultiStateView msv = ViewBindings.findChildViewById(rootView, id);
      if (msv == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Its children were matched above, but the
      // root's type is checked only by this cast.
      return new ActivityKnowledgeWareBinding((ConstraintLayout) rootView, clAppbar, ivBack, msv,
          rvContent, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
