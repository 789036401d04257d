/*
 * Holds typed references to the views of the dialog_speed layout so that callers do not have to
 * look them up again and again. Either inflate overload builds the view tree and passes it to
 * bind. bind finds eight required child views by ID under the LinearLayout root and then
 * constructs the holder. A caller that already has an inflated tree can call bind directly. Every
 * field is final and set once, so a binding always refers to the tree it was built from.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * llDlg is typed only as View, so a caller that needs layout-specific methods has to cast it.
   */
  @NonNull
  public final View llDlg;

  @NonNull
  public final TextView tvDl05speed;

  @NonNull
  public final TextView tvDl125speed;

  @NonNull
  public final TextView tvDl15speed;

  @NonNull
  public final TextView tvDl175speed;

  @NonNull
  public final TextView tvDl1speed;

  @NonNull
  public final TextView tvDl2speed;

  private DialogSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View llDlg, @NonNull TextView tvDl05speed, @NonNull TextView tvDl125speed,
      @NonNull TextView tvDl15speed, @NonNull TextView tvDl175speed, @NonNull TextView tvDl1speed,
      @NonNull TextView tvDl2speed) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llDlg = llDlg;
    this.tvDl05speed = tvDl05speed;
    this.tvDl125speed = tvDl125speed;
    this.tvDl15speed = tvDl15speed;
    this.tvDl175speed = tvDl175speed;
    this.tvDl1speed = tvDl1speed;
    this.tvDl2speed = tvDl2speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params, and the addView below does the attaching. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. When a lookup returns null, the break
    // leaves id naming that first missing view, and later views are not searched. For example, if
    // tv_dl_15speed is absent, the lookups for cancel, ll_dlg, tv_dl_05speed and tv_dl_125speed
    // succeed, and the exception names tv_dl_15speed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_dlg;
      View llDlg = ViewBindings.findChildViewById(rootView, id);
      if (llDlg == null) {
        break missingId;
      }

      id = R.id.tv_dl_05speed;
      TextView tvDl05speed = ViewBindings.findChildViewById(rootView, id);
      if (tvDl05speed == null) {
        break missingId;
      }

      id = R.id.tv_dl_125speed;
      TextView tvDl125speed = ViewBindings.findChildViewById(rootView, id);
      if (tvDl125speed == null) {
        break missingId;
      }

      id = R.id.tv_dl_15speed;
      TextView tvDl15speed = ViewBindings.findChildViewById(rootView, id);
      if (tvDl15speed == null) {
        break missingId;
      }

      id = R.id.tv_dl_175speed;
      TextView tvDl175speed = ViewBindings.findChildViewById(rootView, id);
      if (tvDl175speed == null) {
        break missingId;
      }

      id = R.id.tv_dl_1speed;
      TextView tvDl1speed = ViewBindings.findChildViewById(rootView, id);
      if (tvDl1speed == null) {
        break missingId;
      }

      id = R.id.tv_dl_2speed;
      TextView tvDl2speed = ViewBindings.findChildViewById(rootView, id);
      if (tvDl2speed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all eight lookups have succeeded.
      return new DialogSpeedBinding((LinearLayout) rootView, cancel, llDlg, tvDl05speed,
          tvDl125speed, tvDl15speed, tvDl175speed, tvDl1speed, tvDl2speed);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
