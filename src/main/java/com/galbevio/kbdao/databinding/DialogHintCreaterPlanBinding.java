/*
 * Binds dialog_hint_creater_plan to public final fields: a FrameLayout root holding a CheckBox, an
 * ImageView, a plain View and three TextViews. inflate creates the tree and delegates to bind,
 * which resolves the six children in a fixed order and constructs the instance only when all are
 * found. The first missing id raises a NullPointerException carrying its resource name. The fields
 * and the root are set once in the constructor and never reassigned.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogHintCreaterPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbNotRemind;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewDiver;

  private DialogHintCreaterPlanBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbNotRemind, @NonNull TextView etContent, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.cbNotRemind = cbNotRemind;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintCreaterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintCreaterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the addView below adds it
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hint_creater_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintCreaterPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // On the failure path, id holds the id of the first lookup that returned null. With
    // cb_not_remind present and et_content absent, the message names et_content and the remaining
    // four ids are never checked.
    missingId: {
      id = R.id.cb_not_remind;
      CheckBox cbNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNotRemind == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      return new DialogHintCreaterPlanBinding((FrameLayout) rootView, cbNotRemind, etContent,
          ivClose, tvConfirm, tvHint, viewDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
