/*
 * Holds the views of a reminder dialog: an icon and title, a plain text body, an editable text
 * body, a divider, and a container with OK and Cancel buttons. Callers either inflate the layout
 * or pass an existing root to bind. Both inflate paths end in bind, which resolves all eight
 * children in a fixed order. It returns a holder whose fields never change, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonReminderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView defaultDialogContentTxt;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitleTxt;

  /**
   * Bound alongside the plain content TextView. bind requires both bodies to be present in the
   * layout, whichever one a caller fills in.
   */
  @NonNull
  public final EditText etDefaultDialogContentTxt;

  /**
   * Typed as LinearLayout, so a layout that declares ok_cancel_layout as another container type
   * fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout okCancelLayout;

  /**
   * Declared as plain View, so any widget carrying the v_divider ID satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so only bind creates instances, and only after every lookup returned a view.
   */
  private CommonReminderDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView defaultDialogContentTxt,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogTitleTxt,
      @NonNull EditText etDefaultDialogContentTxt, @NonNull LinearLayout okCancelLayout,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.defaultDialogContentTxt = defaultDialogContentTxt;
    this.dialogIcon = dialogIcon;
    this.dialogTitleTxt = dialogTitleTxt;
    this.etDefaultDialogContentTxt = etDefaultDialogContentTxt;
    this.okCancelLayout = okCancelLayout;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonReminderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonReminderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the view passed to bind is the dialog root and
    // not the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.common_reminder_dialog_layout, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonReminderDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Lookups run in the order written, and the exception names only the earliest failure. For
    // example, a layout lacking both btn_ok and v_divider reports btn_ok, because btn_cancel is
    // checked before it and btn_ok comes before v_divider.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.default_dialog_content_txt;
      TextView defaultDialogContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialogContentTxt == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title_txt;
      TextView dialogTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTxt == null) {
        break missingId;
      }

      id = R.id.et_default_dialog_content_txt;
      EditText etDefaultDialogContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultDialogContentTxt == null) {
        break missingId;
      }

      id = R.id.ok_cancel_layout;
      LinearLayout okCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (okCancelLayout == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CommonReminderDialogLayoutBinding((LinearLayout) rootView, btnCancel, btnOk,
          defaultDialogContentTxt, dialogIcon, dialogTitleTxt, etDefaultDialogContentTxt,
          okCancelLayout, vDivider);
    }
    // Turns the ID of the failed lookup into its package:type/entry resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
