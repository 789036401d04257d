/*
 * Binds the dialog_choose_vip_type layout: a ConstraintLayout root with eleven required children.
 * They include a nested ConstraintLayout, an ImageView, two FlexboxLayouts from the Google flexbox
 * library and seven TextViews. inflate builds the view tree from the layout resource and passes
 * its root to bind, which resolves the children in field order and constructs the binding only
 * when every one was found. Each public field is final and non-null afterwards, and the binding
 * shares no other state with its callers.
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

import com.google.android.flexbox.FlexboxLayout;
import com.galbevio.kbdao.R;

public final class DialogChooseVipTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clOpenVip is a ConstraintLayout child found by the cl_open_vip ID and is distinct from the
   * root returned by getRoot, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clOpenVip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FlexboxLayout flow1;

  @NonNull
  public final FlexboxLayout flow2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipXieyi;

  private DialogChooseVipTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenVip, @NonNull ImageView close, @NonNull FlexboxLayout flow1,
      @NonNull FlexboxLayout flow2, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView tvAction,
      @NonNull TextView tvPrice, @NonNull TextView tvVipXieyi) {
    this.rootView = rootView;
    this.clOpenVip = clOpenVip;
    this.close = close;
    this.flow1 = flow1;
    this.flow2 = flow2;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.tvAction = tvAction;
    this.tvPrice = tvPrice;
    this.tvVipXieyi = tvVipXieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned binding always
    // wraps the layout's root, whatever the caller passes for attachToParent.
    View root = inflater.inflate(R.layout.dialog_choose_vip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseVipTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order, so when several IDs are absent only the first is reported. For
    // example, with both flow2 and tv_price missing, the exception names flow2 and the later
    // lookups never run.
    missingId: {
      id = R.id.cl_open_vip;
      ConstraintLayout clOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (clOpenVip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flow1;
      FlexboxLayout flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.flow2;
      FlexboxLayout flow2 = ViewBindings.findChildViewById(rootView, id);
      if (flow2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_xieyi;
      TextView tvVipXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXieyi == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; the cast to ConstraintLayout is the
      // only remaining way this line can fail.
      return new DialogChooseVipTypeBinding((ConstraintLayout) rootView, clOpenVip, close, flow1,
          flow2, title, title2, title3, title4, tvAction, tvPrice, tvVipXieyi);
    }
    // id still holds the ID from the lookup that broke out of the block, since each step assigns
    // id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
