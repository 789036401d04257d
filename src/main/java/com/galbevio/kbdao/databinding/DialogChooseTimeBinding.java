/*
 * Binds the dialog_choose_time layout: a ConstraintLayout root holding an ll_content
 * RelativeLayout, three TextViews and a WheelView from the com.wx.wheelview library. inflate
 * creates the views and hands the root to bind. bind requires all five children and throws on the
 * first one it cannot find. The resulting object exposes the found views as final fields, and
 * getRoot returns the root.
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
import com.wx.wheelview.widget.WheelView;

public final class DialogChooseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The lookup assigns the found view to a WheelView variable, so a view with the wheelview ID but
   * of another type fails with ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final WheelView wheelview;

  private DialogChooseTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llContent, @NonNull TextView textTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only to size the root from its layout_ attributes. It is
    // attached afterwards with addView, so the returned binding wraps the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast then requires the bound view
      // itself to be a ConstraintLayout or throws ClassCastException.
      return new DialogChooseTimeBinding((ConstraintLayout) rootView, llContent, textTitle,
          tvCancel, tvConfirm, wheelview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
