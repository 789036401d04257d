/*
 * Holds typed references to the views of the fragment_live_root layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which pass the new view on to bind, or hands an already inflated view straight to bind.
 * bind looks up each required child by id in a fixed order and builds the instance through the
 * private constructor only once every lookup has succeeded. Otherwise it throws, naming the first
 * id it could not find. Every field is final and set once, so a binding always points at the views
 * found when it was bound.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FragmentLiveRootBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLiveAuthority;

  @NonNull
  public final ImageView ivLiveToWechat;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llTipTime;

  @NonNull
  public final MultiStateView msvContent;

  @NonNull
  public final RelativeLayout rlLiveTip;

  @NonNull
  public final TabLayout tabsYears;

  /**
   * The day, hour, minute and second text views come in pairs such as tvDay and tvDayValue; each
   * one is a separate required child, so removing either of a pair from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayValue;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourValue;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvSecValue;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final ViewPager2 vpLives;

  /**
   * Only bind calls this, and only after every argument has been found non-null; the parameter
   * order must match the argument order of the call in bind, since most neighbours share a type
   * and a swap would still compile.
   */
  private FragmentLiveRootBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivImage, @NonNull ImageView ivLiveAuthority,
      @NonNull ImageView ivLiveToWechat, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llTipTime, @NonNull MultiStateView msvContent,
      @NonNull RelativeLayout rlLiveTip, @NonNull TabLayout tabsYears, @NonNull TextView tvDay,
      @NonNull TextView tvDayValue, @NonNull TextView tvEnter, @NonNull TextView tvHour,
      @NonNull TextView tvHourValue, @NonNull TextView tvMin, @NonNull TextView tvMinValue,
      @NonNull TextView tvSec, @NonNull TextView tvSecValue, @NonNull TextView tvTipTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull ViewPager2 vpLives) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.ivImage = ivImage;
    this.ivLiveAuthority = ivLiveAuthority;
    this.ivLiveToWechat = ivLiveToWechat;
    this.ivQuestion = ivQuestion;
    this.llTipTime = llTipTime;
    this.msvContent = msvContent;
    this.rlLiveTip = rlLiveTip;
    this.tabsYears = tabsYears;
    this.tvDay = tvDay;
    this.tvDayValue = tvDayValue;
    this.tvEnter = tvEnter;
    this.tvHour = tvHour;
    this.tvHourValue = tvHourValue;
    this.tvMin = tvMin;
    this.tvMinValue = tvMinValue;
    this.tvSec = tvSec;
    this.tvSecValue = tvSecValue;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.vpLives = vpLives;
  }

  /**
   * Returns the outermost view of the layout, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent,
    // while keeping the return value the layout's own root; inflating with attach true would
    // return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_live_root, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRootBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup survives the break
    // and can be named in the error.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw only when
    // some required view is absent.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both tv_day and vp_lives
      // are absent, only tv_day is reported.
      id = R.id.cl_content;
      // findChildViewById searches below rootView and returns null when no view has the id; a view
      // found with a different class makes the implicit cast to ConstraintLayout throw
      // ClassCastException instead.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_live_authority;
      ImageView ivLiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAuthority == null) {
        break missingId;
      }

      id = R.id.iv_live_to_wechat;
      ImageView ivLiveToWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveToWechat == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_tip_time;
      LinearLayout llTipTime = ViewBindings.findChildViewById(rootView, id);
      if (llTipTime == null) {
        break missingId;
      }

      id = R.id.msv_content;
      MultiStateView msvContent = ViewBindings.findChildViewById(rootView, id);
      if (msvContent == null) {
        break missingId;
      }

      id = R.id.rl_live_tip;
      RelativeLayout rlLiveTip = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveTip == null) {
        break missingId;
      }

      id = R.id.tabs_years;
      TabLayout tabsYears = ViewBindings.findChildViewById(rootView, id);
      if (tabsYears == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_value;
      TextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_value;
      TextView tvHourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHourValue == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tv_sec_value;
      TextView tvSecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecValue == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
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

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.vp_lives;
      ViewPager2 vpLives = ViewBindings.findChildViewById(rootView, id);
      if (vpLives == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException, even
      // after all the child lookups have succeeded.
      return new FragmentLiveRootBinding((RelativeLayout) rootView, clContent, clTop, ivImage,
          ivLiveAuthority, ivLiveToWechat, ivQuestion, llTipTime, msvContent, rlLiveTip, tabsYears,
          tvDay, tvDayValue, tvEnter, tvHour, tvHourValue, tvMin, tvMinValue, tvSec, tvSecValue,
          tvTipTitle, tvTitle, tvTitle2, tvTitle3, tvTitle4, tvTitle5, vpLives);
    }
    // Turns the numeric id back into its resource name, for example a missing vp_lives yields a
    // message ending in something like <package>:id/vp_lives.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, which the NonNull
    // annotations on the fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
