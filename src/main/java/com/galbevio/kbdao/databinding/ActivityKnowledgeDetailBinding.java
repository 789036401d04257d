/*
 * Binds the activity_knowledge_detail layout to eight typed, final view fields. inflate builds the
 * tree from the layout resource and delegates to bind, which looks up eight child views in a fixed
 * order. The first view that cannot be found aborts the whole bind with an exception, so callers
 * get either every view or none.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.wight.MyViewPager;
import com.galbevio.kbdao.knowledge.KnowledgeDetailTrialHintView;
import com.kennyc.view.MultiStateView;

public final class ActivityKnowledgeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView ivMeng6;

  @NonNull
  public final KnowledgeDetailTrialHintView kdtHint;

  @NonNull
  public final MultiStateView msvKnowledgeContent;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityKnowledgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imBack, @NonNull ImageView ivMeng6,
      @NonNull KnowledgeDetailTrialHintView kdtHint, @NonNull MultiStateView msvKnowledgeContent,
      @NonNull RelativeLayout rlTitleBar, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.ivMeng6 = ivMeng6;
    this.kdtHint = kdtHint;
    this.msvKnowledgeContent = msvKnowledgeContent;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached and carries no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation rather than by the inflater, so bind always receives
    // the layout's own root; with attachToRoot true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's descendants, never the root itself, so all eight
    // ids here must belong to children. A null from any lookup skips the remaining ones.
    missingId: {
      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.iv_meng6;
      ImageView ivMeng6 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeng6 == null) {
        break missingId;
      }

      // The lookup's generic return lets the app's own view types be assigned without an explicit
      // cast. A view of a different class under this id fails at the assignment with
      // ClassCastException, not with the missing-view exception.
      id = R.id.kdt_hint;
      KnowledgeDetailTrialHintView kdtHint = ViewBindings.findChildViewById(rootView, id);
      if (kdtHint == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_content;
      MultiStateView msvKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgeContent == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityKnowledgeDetailBinding((ConstraintLayout) rootView, imBack, ivMeng6,
          kdtHint, msvKnowledgeContent, rlTitleBar, tabLayout, title, viewPager);
    }
    // Reached only through a break, when id holds the last id tried. getResourceName turns it into
    // a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
