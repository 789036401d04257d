/*
 * Gives typed access to the RelativeLayout root of the dialog_login layout and its six required
 * children, five TextViews and one ImageView, so callers need no findViewById of their own. Both
 * inflate overloads end in bind, which looks up each required child once. A missing view stops
 * construction with an exception, so an instance never holds a null field.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goOtherMobile;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final TextView loginClose;

  @NonNull
  public final RelativeLayout loginDlg;

  @NonNull
  public final TextView oneKeyLogin;

  @NonNull
  public final TextView yhzc;

  @NonNull
  public final TextView ysxy;

  private DialogLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goOtherMobile, @NonNull ImageView imgAgree,
      @NonNull TextView loginClose, @NonNull RelativeLayout loginDlg,
      @NonNull TextView oneKeyLogin, @NonNull TextView yhzc, @NonNull TextView ysxy) {
    this.rootView = rootView;
    this.goOtherMobile = goOtherMobile;
    this.imgAgree = imgAgree;
    this.loginClose = loginClose;
    this.loginDlg = loginDlg;
    this.oneKeyLogin = oneKeyLogin;
    this.yhzc = yhzc;
    this.ysxy = ysxy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent rather than the
    // layout root that bind must cast. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first required view that was
    // not found. Views are checked in this fixed order.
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

      id = R.id.login_close;
      TextView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      // loginDlg is the root itself, so it is cast rather than looked up among the children.
      RelativeLayout loginDlg = (RelativeLayout) rootView;

      id = R.id.one_key_login;
      TextView oneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLogin == null) {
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

      return new DialogLoginBinding((RelativeLayout) rootView, goOtherMobile, imgAgree, loginClose,
          loginDlg, oneKeyLogin, yhzc, ysxy);
    }
    // Turns the ID into its resource name, so a missing ysxy yields a message ending in a name of
    // the form package:id/ysxy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
