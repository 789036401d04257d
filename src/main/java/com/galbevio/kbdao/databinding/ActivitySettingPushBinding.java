/*
 * Binds the views of the activity_setting_push layout to typed, non-null fields so callers skip
 * repeated findViewById lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each of the seven child views by ID and builds the binding only if all of
 * them are found; otherwise it throws, naming the first missing ID. The root is exposed through
 * getRoot.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.KeyValueItemOne;
import com.lib.ui.ToolbarOne;
import com.sd.lib.switchbutton.FSwitchButton;

/**
 * Immutable holder: every field is assigned once in the private constructor, which only bind
 * calls, so a constructed instance never has a null view.
 */
public final class ActivitySettingPushBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared type is ConstraintLayout because bind
   * casts the passed view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clTip;

  @NonNull
  public final KeyValueItemOne kioWx;

  @NonNull
  public final KeyValueItemOne kvioPushTime;

  @NonNull
  public final FSwitchButton sbTongzhi;

  @NonNull
  public final ToolbarOne toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeng;

  private ActivitySettingPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clTip, @NonNull KeyValueItemOne kioWx,
      @NonNull KeyValueItemOne kvioPushTime, @NonNull FSwitchButton sbTongzhi,
      @NonNull ToolbarOne toolbar, @NonNull TextView tvTitle, @NonNull View viewHeng) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.kioWx = kioWx;
    this.kvioPushTime = kvioPushTime;
    this.sbTongzhi = sbTongzhi;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewHeng = viewHeng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent LayoutParams and
    // the root is not attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent without attaching it; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_setting_push, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPushBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed, which is why id is set before every lookup.
    missingId: {
      id = R.id.cl_tip;
      RelativeLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.kio_wx;
      KeyValueItemOne kioWx = ViewBindings.findChildViewById(rootView, id);
      if (kioWx == null) {
        break missingId;
      }

      id = R.id.kvio_push_time;
      KeyValueItemOne kvioPushTime = ViewBindings.findChildViewById(rootView, id);
      if (kvioPushTime == null) {
        break missingId;
      }

      id = R.id.sb_tongzhi;
      FSwitchButton sbTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (sbTongzhi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarOne toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_heng;
      View viewHeng = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySettingPushBinding((ConstraintLayout) rootView, clTip, kioWx, kvioPushTime,
          sbTongzhi, toolbar, tvTitle, viewHeng);
    }
    // getResourceName yields the full name, e.g. a missing kio_wx gives a name ending in
    // id/kio_wx, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
