/*
 * Gives typed access to the views of the activity_fast_memory_units layout, whose root must be a
 * ConstraintLayout. Either inflate call builds the view tree from that layout and passes its root
 * to bind, and bind can also be given a tree inflated some other way. bind looks up eight required
 * descendants by ID in a fixed order. It either returns a binding whose public fields all point at
 * found views or throws at the first absent one, so no caller ever holds a partly filled binding.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

/**
 * The constructor is private, so bind is the only place instances are made, and each field is
 * final once set.
 */
public final class ActivityFastMemoryUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final FragmentContainerView fcvFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivVagueKnowledge;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvVagueKnowledge;

  private ActivityFastMemoryUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull FragmentContainerView fcvFragment,
      @NonNull ImageView ivBack, @NonNull ImageView ivHint, @NonNull ImageView ivVagueKnowledge,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvVagueKnowledge) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.fcvFragment = fcvFragment;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.ivVagueKnowledge = ivVagueKnowledge;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.srlRefresh = srlRefresh;
    this.tvVagueKnowledge = tvVagueKnowledge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastMemoryUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so layout_ attributes
    // on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastMemoryUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's root rather than parent, and
    // parent only supplies matching layout params; the root is added by hand below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fast_memory_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastMemoryUnitsBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still names the lookup that
    // failed: if iv_hint is absent, three lookups pass, id is left at R.id.iv_hint, and that name
    // ends the message.
    int id;
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.fcv_fragment;
      FragmentContainerView fcvFragment = ViewBindings.findChildViewById(rootView, id);
      if (fcvFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_vague_knowledge;
      ImageView ivVagueKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (ivVagueKnowledge == null) {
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

      id = R.id.tv_vague_knowledge;
      TextView tvVagueKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvVagueKnowledge == null) {
        break missingId;
      }

      return new ActivityFastMemoryUnitsBinding((ConstraintLayout) rootView, clAppbar, fcvFragment,
          ivBack, ivHint, ivVagueKnowledge, msvKnowledgePoints, srlRefresh, tvVagueKnowledge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
