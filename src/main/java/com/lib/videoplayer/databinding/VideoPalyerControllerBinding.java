/*
 * Gives typed access to the child views of the video_palyer_controller layout. The two inflate
 * methods build the tree from R.layout.video_palyer_controller, optionally add it to a parent, and
 * pass the root to bind. bind looks up each required id under that root and, only if all are
 * found, hands the views to the private constructor. The resulting object cannot be changed: each
 * field is final, set once, and points into the tree whose FrameLayout root getRoot returns. If
 * any id is absent, bind throws a NullPointerException naming the first missing one instead of
 * returning a partly filled binding.
 */
package com.lib.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.videoplayer.R;
import com.lib.videoplayer.kbd.VIPLockMeng;

/**
 * Holds the views of exactly one inflated tree; a second call to inflate yields a separate binding
 * whose fields point at separate view objects.
 */
public final class VideoPalyerControllerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to FrameLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is final and non-null once the constructor returns, because bind
   * passes only views it has already checked against null, so callers can use them without null
   * tests.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView centerStart;

  @NonNull
  public final LinearLayout changeBrightness;

  @NonNull
  public final ProgressBar changeBrightnessProgress;

  @NonNull
  public final LinearLayout changePosition;

  @NonNull
  public final TextView changePositionCurrent;

  @NonNull
  public final LinearLayout changeVolume;

  @NonNull
  public final ProgressBar changeVolumeProgress;

  @NonNull
  public final LinearLayout cl2speed;

  @NonNull
  public final ConstraintLayout clEvent;

  @NonNull
  public final ConstraintLayout clNetState;

  @NonNull
  public final ConstraintLayout completed;

  @NonNull
  public final ImageView completedBack;

  @NonNull
  public final TextView completedVideoTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFangxiang;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSuo;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout replay;

  @NonNull
  public final ImageView restartOrPause;

  @NonNull
  public final TextView retry;

  @NonNull
  public final RelativeLayout rlPlayStateController;

  @NonNull
  public final LinearLayout rlSeek;

  /**
   * The only SeekBar in the binding; like every field it is a bare reference, and any range or
   * listener has to be set by the code that holds the binding.
   */
  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvContinueVideo;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvDefinition2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvQuiteVideo;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvXuanji;

  /**
   * Typed as VIPLockMeng from the kbd package rather than a platform widget, so the layout element
   * with id vg_vip_lock_meng must be that class or a subclass, or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final VIPLockMeng vgVipLockMeng;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * the parameter order must match the argument order in bind's final call, since many parameters
   * share a type and a swapped pair would still compile.
   */
  private VideoPalyerControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottom, @NonNull ImageView centerStart,
      @NonNull LinearLayout changeBrightness, @NonNull ProgressBar changeBrightnessProgress,
      @NonNull LinearLayout changePosition, @NonNull TextView changePositionCurrent,
      @NonNull LinearLayout changeVolume, @NonNull ProgressBar changeVolumeProgress,
      @NonNull LinearLayout cl2speed, @NonNull ConstraintLayout clEvent,
      @NonNull ConstraintLayout clNetState, @NonNull ConstraintLayout completed,
      @NonNull ImageView completedBack, @NonNull TextView completedVideoTitle,
      @NonNull TextView duration, @NonNull LinearLayout error, @NonNull ImageView fullScreen,
      @NonNull ImageView image, @NonNull ImageView ivAi, @NonNull ImageView ivCollect,
      @NonNull ImageView ivFangxiang, @NonNull ImageView ivNext, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSuo, @NonNull ImageView ivVolume, @NonNull LinearLayout llBottomLeft,
      @NonNull LinearLayout llBottomRight, @NonNull TextView loadText, @NonNull LinearLayout loading,
      @NonNull LinearLayout next, @NonNull TextView position, @NonNull LinearLayout replay,
      @NonNull ImageView restartOrPause, @NonNull TextView retry,
      @NonNull RelativeLayout rlPlayStateController, @NonNull LinearLayout rlSeek,
      @NonNull SeekBar seek, @NonNull TextView title, @NonNull RelativeLayout top,
      @NonNull TextView tvContinueVideo, @NonNull TextView tvDefinition,
      @NonNull TextView tvDefinition2, @NonNull TextView tvHint, @NonNull TextView tvQuiteVideo,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeed2, @NonNull TextView tvXuanji,
      @NonNull VIPLockMeng vgVipLockMeng) {
    // Plain assignment with no copying or extra setup; the binding keeps the same view objects
    // that live in the inflated tree.
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.centerStart = centerStart;
    this.changeBrightness = changeBrightness;
    this.changeBrightnessProgress = changeBrightnessProgress;
    this.changePosition = changePosition;
    this.changePositionCurrent = changePositionCurrent;
    this.changeVolume = changeVolume;
    this.changeVolumeProgress = changeVolumeProgress;
    this.cl2speed = cl2speed;
    this.clEvent = clEvent;
    this.clNetState = clNetState;
    this.completed = completed;
    this.completedBack = completedBack;
    this.completedVideoTitle = completedVideoTitle;
    this.duration = duration;
    this.error = error;
    this.fullScreen = fullScreen;
    this.image = image;
    this.ivAi = ivAi;
    this.ivCollect = ivCollect;
    this.ivFangxiang = ivFangxiang;
    this.ivNext = ivNext;
    this.ivSetting = ivSetting;
    this.ivSuo = ivSuo;
    this.ivVolume = ivVolume;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.loadText = loadText;
    this.loading = loading;
    this.next = next;
    this.position = position;
    this.replay = replay;
    this.restartOrPause = restartOrPause;
    this.retry = retry;
    this.rlPlayStateController = rlPlayStateController;
    this.rlSeek = rlSeek;
    this.seek = seek;
    this.title = title;
    this.top = top;
    this.tvContinueVideo = tvContinueVideo;
    this.tvDefinition = tvDefinition;
    this.tvDefinition2 = tvDefinition2;
    this.tvHint = tvHint;
    this.tvQuiteVideo = tvQuiteVideo;
    this.tvSpeed = tvSpeed;
    this.tvSpeed2 = tvSpeed2;
    this.tvXuanji = tvXuanji;
    this.vgVipLockMeng = vgVipLockMeng;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the inflated tree and the view a caller
   * places on screen or into a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent from which to build LayoutParams for
   * the root's layout_ attributes; the caller is left to attach the root later.
   */
  @NonNull
  public static VideoPalyerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null and is only used by the inflater to build LayoutParams.
   */
  @NonNull
  public static VideoPalyerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because LayoutInflater.inflate returns the
    // parent instead of the new view when it attaches itself; adding the root by hand afterwards
    // keeps root pointing at the layout's own FrameLayout, which bind needs.
    View root = inflater.inflate(R.layout.video_palyer_controller, parent, false);
    if (attachToParent) {
      // Done before bind, so the views are already in the parent's hierarchy when the binding is
      // built; bind searches only under root and does not depend on this step.
      parent.addView(root);
    }
    // Uses the same lookups and failure path as a direct call to bind; if bind throws here, a root
    // added on the line above stays in parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate: rootView must be a FrameLayout
   * holding every required id, for example a view inflated elsewhere from the same layout.
   */
  @NonNull
  public static VideoPalyerControllerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code at the end; only a run in which all 49 lookups succeed reaches the return.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView for the id, and the result is assigned
      // to the declared type, so a view with the right id but another class makes this line throw
      // ClassCastException instead of breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Leaves id set to R.id.back, so the final message names back; later ids are not checked
        // at all, and the exception reports only the first missing view in this order.
        break missingId;
      }

      // Lookups run in the same sorted order of field names as the fields and constructor
      // parameters; a new required view needs a field, a parameter, a lookup here and an argument
      // in the final call, all in matching positions.
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.center_start;
      ImageView centerStart = ViewBindings.findChildViewById(rootView, id);
      if (centerStart == null) {
        break missingId;
      }

      id = R.id.change_brightness;
      LinearLayout changeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (changeBrightness == null) {
        break missingId;
      }

      id = R.id.change_brightness_progress;
      ProgressBar changeBrightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (changeBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.change_position;
      LinearLayout changePosition = ViewBindings.findChildViewById(rootView, id);
      if (changePosition == null) {
        break missingId;
      }

      id = R.id.change_position_current;
      TextView changePositionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (changePositionCurrent == null) {
        break missingId;
      }

      id = R.id.change_volume;
      LinearLayout changeVolume = ViewBindings.findChildViewById(rootView, id);
      if (changeVolume == null) {
        break missingId;
      }

      id = R.id.change_volume_progress;
      ProgressBar changeVolumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (changeVolumeProgress == null) {
        break missingId;
      }

      // The id cl_2speed is stored in field cl2speed; every id maps to its field this way,
      // underscores removed and the next letter upper-cased, so change_brightness_progress becomes
      // changeBrightnessProgress.
      id = R.id.cl_2speed;
      LinearLayout cl2speed = ViewBindings.findChildViewById(rootView, id);
      if (cl2speed == null) {
        break missingId;
      }

      id = R.id.cl_event;
      ConstraintLayout clEvent = ViewBindings.findChildViewById(rootView, id);
      if (clEvent == null) {
        break missingId;
      }

      id = R.id.cl_net_state;
      ConstraintLayout clNetState = ViewBindings.findChildViewById(rootView, id);
      if (clNetState == null) {
        break missingId;
      }

      id = R.id.completed;
      ConstraintLayout completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.completed_back;
      ImageView completedBack = ViewBindings.findChildViewById(rootView, id);
      if (completedBack == null) {
        break missingId;
      }

      id = R.id.completed_video_title;
      TextView completedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedVideoTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_fangxiang;
      ImageView ivFangxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivFangxiang == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_suo;
      ImageView ivSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuo == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      LinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.load_text;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.replay;
      LinearLayout replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.restart_or_pause;
      ImageView restartOrPause = ViewBindings.findChildViewById(rootView, id);
      if (restartOrPause == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.rl_play_state_controller;
      RelativeLayout rlPlayStateController = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayStateController == null) {
        break missingId;
      }

      id = R.id.rl_seek;
      LinearLayout rlSeek = ViewBindings.findChildViewById(rootView, id);
      if (rlSeek == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_continue_video;
      TextView tvContinueVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueVideo == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      // tv_definition and tv_definition2 are distinct ids, so the layout must contain both
      // TextViews; the same holds for tv_speed and tv_speed2.
      id = R.id.tv_definition2;
      TextView tvDefinition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_quite_video;
      TextView tvQuiteVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiteVideo == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_xuanji;
      TextView tvXuanji = ViewBindings.findChildViewById(rootView, id);
      if (tvXuanji == null) {
        break missingId;
      }

      id = R.id.vg_vip_lock_meng;
      VIPLockMeng vgVipLockMeng = ViewBindings.findChildViewById(rootView, id);
      if (vgVipLockMeng == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast of rootView to FrameLayout still throws
      // ClassCastException if bind is given a tree whose root is another ViewGroup type, even
      // though every child was found.
      return new VideoPalyerControllerBinding((FrameLayout) rootView, back, bottom, centerStart,
          changeBrightness, changeBrightnessProgress, changePosition, changePositionCurrent,
          changeVolume, changeVolumeProgress, cl2speed, clEvent, clNetState, completed,
          completedBack, completedVideoTitle, duration, error, fullScreen, image, ivAi, ivCollect,
          ivFangxiang, ivNext, ivSetting, ivSuo, ivVolume, llBottomLeft, llBottomRight, loadText,
          loading, next, position, replay, restartOrPause, retry, rlPlayStateController, rlSeek,
          seek, title, top, tvContinueVideo, tvDefinition, tvDefinition2, tvHint, tvQuiteVideo,
          tvSpeed, tvSpeed2, tvXuanji, vgVipLockMeng);
    }
    // Runs only after a break, with id holding the first absent id; getResourceName gives its full
    // name in the form package:id/entry, so an absent seek view is reported with a name ending in
    // :id/seek.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with empty fields;
    // nothing catches it here, and it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
