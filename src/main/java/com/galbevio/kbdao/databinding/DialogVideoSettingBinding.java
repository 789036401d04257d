/*
 * Binds the dialog_video_setting layout, rooted at a RelativeLayout, to three required views: a
 * CheckBox, an FSwitchButton from the com.sd.lib.switchbutton library, and a plain View. Both
 * inflate overloads end in bind. bind looks up the views by ID and returns a holder whose fields
 * never change afterwards.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.sd.lib.switchbutton.FSwitchButton;

public final class DialogVideoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCollect;

  /**
   * bind assigns the lookup result for fb_lianxu to FSwitchButton. If a different widget type sits
   * at that ID, bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final FSwitchButton fbLianxu;

  @NonNull
  public final View viewDiver;

  private DialogVideoSettingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCollect,
      @NonNull FSwitchButton fbLianxu, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.fbLianxu = fbLianxu;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens in the next step, and
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cb_collect, fb_lianxu, view_diver and stop at the first null, so
    // each failure reports only one missing ID.
    missingId: {
      id = R.id.cb_collect;
      CheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.fb_lianxu;
      FSwitchButton fbLianxu = ViewBindings.findChildViewById(rootView, id);
      if (fbLianxu == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new DialogVideoSettingBinding((RelativeLayout) rootView, cbCollect, fbLianxu,
          viewDiver);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
