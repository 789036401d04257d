/*
 * Binds the code-login layout, rooted in a LinearLayout, to fifteen required views: two text
 * inputs with delete icons and wrappers, a login button, a SendCodeView, an agreement checkbox row
 * and several labels. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each id below the root in alphabetical order of the field names. It builds the binding only
 * when every lookup returns a view; otherwise it throws with the first missing id's resource name.
 * Fields are public and final, so callers read the views directly, but the references cannot be
 * swapped.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.view.SendCodeView;

public final class ActivityCodeLoginBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a LinearLayout, which is the type the root is cast to
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeDelete;

  @NonNull
  public final ImageView ivPhoneDelete;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Typed as a CheckBox, so the view with the rb_agreement id must be a CheckBox subclass or bind
   * fails on the cast.
   */
  @NonNull
  public final CheckBox rbAgreement;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * SendCodeView is found by id like any other child and cast to that type.
   */
  @NonNull
  public final SendCodeView scvGetCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Has an id separate from tvTitle, so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvTitle2;

  private ActivityCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivCodeDelete, @NonNull ImageView ivPhoneDelete,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llPhone, @NonNull CheckBox rbAgreement,
      @NonNull RelativeLayout rlAgreement, @NonNull SendCodeView scvGetCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCodeDelete = ivCodeDelete;
    this.ivPhoneDelete = ivPhoneDelete;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.rbAgreement = rbAgreement;
    this.rlAgreement = rlAgreement;
    this.scvGetCode = scvGetCode;
    this.tvAgreement = tvAgreement;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return the
    // parent instead of the layout root that bind casts. Attaching then goes through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break on any failed lookup skips the constructor and leaves id holding that lookup's id
    // for the exception below.
    missingId: {
      id = R.id.btn_login;
      // Each typed assignment casts the generic lookup result, so an id found on a view of the
      // wrong type throws a ClassCastException rather than being treated as missing.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code_delete;
      ImageView ivCodeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeDelete == null) {
        break missingId;
      }

      id = R.id.iv_phone_delete;
      ImageView ivPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDelete == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rb_agreement;
      // Agreement views are checked in the order rb_agreement then rl_agreement, so if both are
      // absent, only rb_agreement is reported.
      CheckBox rbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreement == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.scv_get_code;
      SendCodeView scvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (scvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      // Last of the fifteen lookups; reaching the return means every field can be assigned a
      // non-null view.
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several neighbouring
      // parameters share a type. Swapping etCode and etPhone, or tvTitle and tvTitle2, would still
      // compile but bind the wrong views.
      return new ActivityCodeLoginBinding((LinearLayout) rootView, btnLogin, etCode, etPhone,
          ivBack, ivCodeDelete, ivPhoneDelete, llCode, llPhone, rbAgreement, rlAgreement, scvGetCode,
          tvAgreement, tvHint, tvTitle, tvTitle2);
    }
    // getResourceName supplies the textual name of the missing id so the exception shows which
    // layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
