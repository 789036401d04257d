/*
 * ButterKnife binder for LoginViewDlg: it finds seven views by id under the dialog's decor view
 * and stores four of them in the dialog's fields. Every one of the seven gets a
 * DebouncingOnClickListener that forwards to LoginViewDlg.onClick. It keeps its own reference to
 * each clicked view so unbind can remove the listeners, then nulls the dialog fields and those
 * references; unbind works once and throws on a second call.
 */
package com.galbevio.kbdao.base.wight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class LoginViewDlg_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value also marks the binder as already unbound.
   */
  private LoginViewDlg target;

  /**
   * Held only so unbind can remove each listener, including on the three views that have no dialog
   * field.
   */
  private View loginCloseView;
  private View oneKeyLoginView;
  private View goOtherMobileView;
  private View imgAgreeView;
  private View loginDlgView;
  private View ysxyView;
  private View yhzcView;

  public LoginViewDlg_ViewBinding(LoginViewDlg target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginViewDlg_ViewBinding(final LoginViewDlg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.login_close, "field 'login_close' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.login_close = Utils.castView(view, R.id.login_close, "field 'login_close'", TextView.class);
    loginCloseView = view;
    // The debouncing listener ignores further clicks until its re-enable runnable runs on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_login, "field 'one_key_login' and method 'onClick'");
    target.one_key_login = Utils.castView(view, R.id.one_key_login, "field 'one_key_login'", TextView.class);
    oneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_other_mobile, "field 'go_other_mobile' and method 'onClick'");
    target.go_other_mobile = Utils.castView(view, R.id.go_other_mobile, "field 'go_other_mobile'", TextView.class);
    goOtherMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'img_agree' and method 'onClick'");
    target.img_agree = Utils.castView(view, R.id.img_agree, "field 'img_agree'", ImageView.class);
    imgAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // login_dlg, ysxy and yhzc have no dialog field; only their click handler is wired.
    view = Utils.findRequiredView(source, R.id.login_dlg, "method 'onClick'");
    loginDlgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'onClick'");
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhzc, "method 'onClick'");
    yhzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginViewDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_close = null;
    target.one_key_login = null;
    target.go_other_mobile = null;
    target.img_agree = null;

    // Each anonymous listener captures target, so removing it drops the view's hold on the dialog.
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
    goOtherMobileView.setOnClickListener(null);
    goOtherMobileView = null;
    imgAgreeView.setOnClickListener(null);
    imgAgreeView = null;
    loginDlgView.setOnClickListener(null);
    loginDlgView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
    yhzcView.setOnClickListener(null);
    yhzcView = null;
  }
}
