/*
 * Wraps the activity_login_fast layout, whose root is a LinearLayout, in an object with one final
 * field per required child, including an EditText and an ImageView. inflate creates the views and
 * passes the root to bind. bind searches six ids in a fixed sequence and constructs the binding
 * only if none is missing; the first missing one raises an exception carrying its resource name.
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

public final class ActivityLoginFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goOtherMobile;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView skip;

  /**
   * Typed EditText, so bind's assignment from the tv_result lookup fails with ClassCastException
   * if that view is not an EditText.
   */
  @NonNull
  public final EditText tvResult;

  @NonNull
  public final TextView ysxy;

  private ActivityLoginFastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goOtherMobile, @NonNull ImageView imgAgree, @NonNull TextView login,
      @NonNull TextView skip, @NonNull EditText tvResult, @NonNull TextView ysxy) {
    this.rootView = rootView;
    this.goOtherMobile = goOtherMobile;
    this.imgAgree = imgAgree;
    this.login = login;
    this.skip = skip;
    this.tvResult = tvResult;
    this.ysxy = ysxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_fast, parent, false);
    // parent must be non-null whenever attachToParent is true. Adding the view by hand keeps the
    // layout root, not the parent, as the value given to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFastBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns null both for an absent id and for a root that is not a ViewGroup.
    // In the second case the very first lookup fails, and the exception below names
    // go_other_mobile.
    missingId: {
      id = R.id.go_other_mobile;
      TextView goOtherMobile = ViewBindings.findChildViewById(rootView, id);
      if (goOtherMobile == null) {
        break missingId;
      }

      id = R.id.img_agree;
      ImageView imgAgree = ViewBindings.findChildViewById(rootView, id);
      if (imgAgree == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_result;
      EditText tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.ysxy;
      TextView ysxy = ViewBindings.findChildViewById(rootView, id);
      if (ysxy == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException even after all six children were found.
      return new ActivityLoginFastBinding((LinearLayout) rootView, goOtherMobile, imgAgree, login,
          skip, tvResult, ysxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
