/*
 * Ties the views of the R.layout.video_palyer_controller2 layout to typed final fields, so a
 * caller reaches each control directly instead of searching the view tree. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up every required child by id, then
 * either calls the private constructor with all of them or throws an exception naming the first id
 * it could not find. Once built, an instance only holds these references; getRoot returns the
 * outer RelativeLayout that the caller adds to the screen or reuses.
 */
package com.lib.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.videoplayer.R;

/**
 * Instances can only come from inflate or bind, because the constructor is private. That way no
 * binding exists unless every listed child view was found.
 */
public final class VideoPalyerController2Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept as a RelativeLayout because bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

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
  public final LinearLayout completed;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView image;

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
  public final TextView loadText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView replay;

  @NonNull
  public final ImageView restartOrPause;

  @NonNull
  public final TextView retry;

  /**
   * The layout id seek must belong to a SeekBar. Otherwise the assignment inside bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  /**
   * A nested RelativeLayout with id top. It is separate from rootView, which is the layout's outer
   * view.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvDefinition2;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvXuanji;

  /**
   * Only bind calls this constructor. It does no checks of its own and trusts bind to have
   * rejected every null. The argument order in bind must match this parameter list, because
   * several neighbours share a type and a swap would still compile.
   */
  private VideoPalyerController2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull ImageView centerStart,
      @NonNull LinearLayout changeBrightness, @NonNull ProgressBar changeBrightnessProgress,
      @NonNull LinearLayout changePosition, @NonNull TextView changePositionCurrent,
      @NonNull LinearLayout changeVolume, @NonNull ProgressBar changeVolumeProgress,
      @NonNull LinearLayout completed, @NonNull TextView duration, @NonNull LinearLayout error,
      @NonNull ImageView fullScreen, @NonNull ImageView image, @NonNull ImageView ivCollect,
      @NonNull ImageView ivFangxiang, @NonNull ImageView ivNext, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSuo, @NonNull ImageView ivVolume, @NonNull TextView loadText,
      @NonNull LinearLayout loading, @NonNull TextView position, @NonNull TextView replay,
      @NonNull ImageView restartOrPause, @NonNull TextView retry, @NonNull SeekBar seek,
      @NonNull TextView share, @NonNull TextView title, @NonNull RelativeLayout top,
      @NonNull TextView tvDefinition, @NonNull TextView tvDefinition2, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeed2, @NonNull TextView tvXuanji) {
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
    this.completed = completed;
    this.duration = duration;
    this.error = error;
    this.fullScreen = fullScreen;
    this.image = image;
    this.ivCollect = ivCollect;
    this.ivFangxiang = ivFangxiang;
    this.ivNext = ivNext;
    this.ivSetting = ivSetting;
    this.ivSuo = ivSuo;
    this.ivVolume = ivVolume;
    this.loadText = loadText;
    this.loading = loading;
    this.position = position;
    this.replay = replay;
    this.restartOrPause = restartOrPause;
    this.retry = retry;
    this.seek = seek;
    this.share = share;
    this.title = title;
    this.top = top;
    this.tvDefinition = tvDefinition;
    this.tvDefinition2 = tvDefinition2;
    this.tvSpeed = tvSpeed;
    this.tvSpeed2 = tvSpeed2;
    this.tvXuanji = tvXuanji;
  }

  /**
   * Fulfils the ViewBinding contract. It returns the same view object that bind was given, after
   * the cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflate(inflater, null, false). With no parent, the layout parameters declared on
   * the root in XML are not turned into LayoutParams, so the caller sets them when adding the root
   * somewhere.
   */
  @NonNull
  public static VideoPalyerController2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPalyerController2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when parent is set. Passing parent still lets the
    // inflater build proper LayoutParams for the root. Attaching separately below means the
    // returned value is the layout root; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.video_palyer_controller2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookup as a view inflated elsewhere, so a
    // broken layout fails here with the missing id.
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated, such as one inflated through a custom view or an
   * include. rootView must be a RelativeLayout, and each required id must sit among its
   * descendants.
   */
  @NonNull
  public static VideoPalyerController2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block used as a forward goto: any break skips the return statement and lands at
    // the exception below, with id still holding the failing lookup. For example, if only
    // R.id.seek is absent, the lookups back through retry succeed, id becomes R.id.seek, seek
    // comes back null, and the break reports that id.
    missingId: {
      // id is assigned before each lookup rather than passed as a literal. This ensures the value
      // left in id after a break is exactly the id that failed.
      id = R.id.back;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when no match exists, which the check below turns into a break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.completed;
      LinearLayout completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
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

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This finds the nested view with id top, not the outer layout.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tv_definition2;
      TextView tvDefinition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition2 == null) {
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

      // The last required view. Reaching the return means all lookups above succeeded.
      id = R.id.tv_xuanji;
      TextView tvXuanji = ViewBindings.findChildViewById(rootView, id);
      if (tvXuanji == null) {
        break missingId;
      }

      // The cast is safe only if the caller passed the layout's RelativeLayout root. Any other
      // view type throws ClassCastException here, after all lookups have already succeeded.
      return new VideoPalyerController2Binding((RelativeLayout) rootView, back, bottom, centerStart,
          changeBrightness, changeBrightnessProgress, changePosition, changePositionCurrent,
          changeVolume, changeVolumeProgress, completed, duration, error, fullScreen, image,
          ivCollect, ivFangxiang, ivNext, ivSetting, ivSuo, ivVolume, loadText, loading, position,
          replay, restartOrPause, retry, seek, share, title, top, tvDefinition, tvDefinition2,
          tvSpeed, tvSpeed2, tvXuanji);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Catching the exception from bind
    // therefore means catching that type, and the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
