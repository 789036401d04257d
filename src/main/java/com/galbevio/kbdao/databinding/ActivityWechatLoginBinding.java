/*
 * Binds the activity_wechat_login layout, whose root is a LinearLayout, to typed references for
 * its image, text, edit and nested layout views. inflate creates the layout and hands it to bind.
 * bind fetches eight children by ID, reuses the root itself as llContent, and then builds the
 * binding. Any child not found ends bind with a NullPointerException naming the first absent ID.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final ImageView ivWechat;

  /**
   * llContent is the same object as rootView, so llContent and getRoot return one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final LinearLayout wechatLogin;

  @NonNull
  public final TextView yhzc;

  @NonNull
  public final TextView ysxy;

  @NonNull
  public final EditText yy;

  /**
   * Receives the root twice, once as rootView and once as llContent. Both arguments come from the
   * same cast in bind.
   */
  private ActivityWechatLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAgree,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOtherLogin, @NonNull TextView loginText,
      @NonNull LinearLayout wechatLogin, @NonNull TextView yhzc, @NonNull TextView ysxy,
      @NonNull EditText yy) {
    this.rootView = rootView;
    this.imgAgree = imgAgree;
    this.ivWechat = ivWechat;
    this.llContent = llContent;
    this.llOtherLogin = llOtherLogin;
    this.loginText = loginText;
    this.wechatLogin = wechatLogin;
    this.yhzc = yhzc;
    this.ysxy = ysxy;
    this.yy = yy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params without attaching, so the returned
    // root is the LinearLayout itself. Attachment is done by addView only when asked for, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one breaks out and is reported.
    int id;
    // id keeps the last ID that was tried. The llContent step does not assign it, so any break
    // always reports a looked-up child, for example R.id.ll_other_login if that is the first one
    // absent.
    missingId: {
      id = R.id.img_agree;
      ImageView imgAgree = ViewBindings.findChildViewById(rootView, id);
      if (imgAgree == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // llContent is taken from the root by a cast instead of a lookup, so it can never be the
      // reported missing ID. If the root is not a LinearLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      LinearLayout wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.yhzc;
      TextView yhzc = ViewBindings.findChildViewById(rootView, id);
      if (yhzc == null) {
        break missingId;
      }

      id = R.id.ysxy;
      TextView ysxy = ViewBindings.findChildViewById(rootView, id);
      if (ysxy == null) {
        break missingId;
      }

      id = R.id.yy;
      EditText yy = ViewBindings.findChildViewById(rootView, id);
      if (yy == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root is cast again here for
      // the rootView parameter.
      return new ActivityWechatLoginBinding((LinearLayout) rootView, imgAgree, ivWechat, llContent,
          llOtherLogin, loginText, wechatLogin, yhzc, ysxy, yy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
