/*
 * Holds direct references to the eight child views of one inflated item_live_root layout, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, and bind can
 * also take a view inflated elsewhere. bind resolves each child by ID in a fixed order and either
 * builds an instance holding all of them or throws naming the first ID it could not find.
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
import com.galbevio.kbdao.live.view.LiveRootItemAction;

public final class ItemLiveRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivTrialMark;

  @NonNull
  public final LiveRootItemAction tvAction;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once an
   * instance exists.
   */
  private ItemLiveRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatus2, @NonNull ImageView ivTrialMark,
      @NonNull LiveRootItemAction tvAction, @NonNull TextView tvDay,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivStatus2 = ivStatus2;
    this.ivTrialMark = ivTrialMark;
    this.tvAction = tvAction;
    this.tvDay = tvDay;
    this.tvPeopleCount = tvPeopleCount;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the view itself, while the
    // parent still supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_live_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRootBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out of this block, id
    // still holds the ID that failed. For example, if iv_status is found but iv_status2 is not,
    // the thrown message names iv_status2 and no later IDs are checked.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status2;
      ImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_trial_mark;
      ImageView ivTrialMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTrialMark == null) {
        break missingId;
      }

      id = R.id.tv_action;
      LiveRootItemAction tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new ItemLiveRootBinding((ConstraintLayout) rootView, ivStatus, ivStatus2, ivTrialMark,
          tvAction, tvDay, tvPeopleCount, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
