/*
 * Gives typed access to the fourteen views of the activity_test_video_play layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. inflate creates the view tree and passes its root
 * to bind. bind looks up each child by ID in alphabetical order and either constructs the binding
 * or throws, naming the first ID it did not find. The views include a BaseVideoPlayer, a SeekBar,
 * several TextViews and nested layouts, all exposed as public final fields.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.videoplayer.BaseVideoPlayer;

public final class ActivityTestVideoPlayBinding implements ViewBinding {
  /**
   * Root held privately; getRoot returns it typed as LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clVipMeng;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStartPause;

  @NonNull
  public final BaseVideoPlayer kbdVideoplayer;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlQuanping;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no parameter is ever
   * null.
   */
  private ActivityTestVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVipMeng, @NonNull TextView duration,
      @NonNull FrameLayout flVideoContent, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivStartPause, @NonNull BaseVideoPlayer kbdVideoplayer,
      @NonNull LinearLayout llProgress, @NonNull TextView position, @NonNull RelativeLayout rlControl,
      @NonNull RelativeLayout rlQuanping, @NonNull SeekBar seek, @NonNull TextView tvAction,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clVipMeng = clVipMeng;
    this.duration = duration;
    this.flVideoContent = flVideoContent;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivStartPause = ivStartPause;
    this.kbdVideoplayer = kbdVideoplayer;
    this.llProgress = llProgress;
    this.position = position;
    this.rlControl = rlControl;
    this.rlQuanping = rlQuanping;
    this.seek = seek;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given parent but attachToRoot false, so the root is built with parent-based
    // LayoutParams while attaching remains a separate, optional step.
    View root = inflater.inflate(R.layout.activity_test_video_play, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing it throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: every failed check breaks out with id set to the failing lookup and lands on
    // the error code after the block.
    missingId: {
      id = R.id.cl_vip_meng;
      ConstraintLayout clVipMeng = ViewBindings.findChildViewById(rootView, id);
      if (clVipMeng == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fl_video_content;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_pause;
      ImageView ivStartPause = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPause == null) {
        break missingId;
      }

      id = R.id.kbd_videoplayer;
      // findChildViewById is generic, so the cast to BaseVideoPlayer happens at this assignment; a
      // view of another class at this ID would throw ClassCastException here.
      BaseVideoPlayer kbdVideoplayer = ViewBindings.findChildViewById(rootView, id);
      if (kbdVideoplayer == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_quanping;
      RelativeLayout rlQuanping = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanping == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a view of another
      // type.
      return new ActivityTestVideoPlayBinding((LinearLayout) rootView, clVipMeng, duration,
          flVideoContent, ivClose, ivIcon, ivStartPause, kbdVideoplayer, llProgress, position,
          rlControl, rlQuanping, seek, tvAction, tvTip);
    }
    // Converts the int ID into its resource name, e.g. a missing seek gives a name ending in
    // id/seek, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
