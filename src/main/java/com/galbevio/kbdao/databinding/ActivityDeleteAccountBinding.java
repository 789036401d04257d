/*
 * Binds the delete-account layout, whose ConstraintLayout root holds an agreement CheckBox, a
 * ToolbarOne, a confirm TextView and four more TextViews. Inflation through either overload ends
 * in bind, which looks up seven children in a fixed order. It stops at the first absent id with a
 * NullPointerException naming that id. The result keeps final references to views owned by the
 * inflated tree and holds no other state.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.ToolbarOne;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind assigns to this declared type, so a view under rb_agree of another class
   * fails there with ClassCastException.
   */
  @NonNull
  public final CheckBox rbAgree;

  @NonNull
  public final ToolbarOne toolbarDeleteAccount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvH1;

  @NonNull
  public final TextView tvH2;

  @NonNull
  public final TextView tvH3;

  @NonNull
  public final TextView tvH4;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox rbAgree, @NonNull ToolbarOne toolbarDeleteAccount,
      @NonNull TextView tvConfirm, @NonNull TextView tvH1, @NonNull TextView tvH2,
      @NonNull TextView tvH3, @NonNull TextView tvH4) {
    this.rootView = rootView;
    this.rbAgree = rbAgree;
    this.toolbarDeleteAccount = toolbarDeleteAccount;
    this.tvConfirm = tvConfirm;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvH3 = tvH3;
    this.tvH4 = tvH4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes layout parameters, and the explicit addView below runs only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With the seven lookups in this order, a layout missing both tv_h2 and tv_h4 reports tv_h2,
    // because the block exits at the first null.
    missingId: {
      id = R.id.rb_agree;
      CheckBox rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.toolbar_delete_account;
      ToolbarOne toolbarDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_h1;
      TextView tvH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tv_h2;
      TextView tvH2 = ViewBindings.findChildViewById(rootView, id);
      if (tvH2 == null) {
        break missingId;
      }

      id = R.id.tv_h3;
      TextView tvH3 = ViewBindings.findChildViewById(rootView, id);
      if (tvH3 == null) {
        break missingId;
      }

      id = R.id.tv_h4;
      TextView tvH4 = ViewBindings.findChildViewById(rootView, id);
      if (tvH4 == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, rbAgree,
          toolbarDeleteAccount, tvConfirm, tvH1, tvH2, tvH3, tvH4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tv_confirm. It throws Resources.NotFoundException if the id has no entry in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
