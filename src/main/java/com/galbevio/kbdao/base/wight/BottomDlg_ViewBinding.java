/*
 * Fills BottomDlg's six view fields with views found by id and clears them again. The one-argument
 * constructor searches the dialog window's decor view, so the content view must already be set.
 * Each lookup throws if the view is missing or has the wrong type, and the message names the
 * field. unbind nulls the fields and works once; a second call throws IllegalStateException.
 */
package com.galbevio.kbdao.base.wight;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class BottomDlg_ViewBinding implements Unbinder {
  private BottomDlg target;

  public BottomDlg_ViewBinding(BottomDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomDlg_ViewBinding(BottomDlg target, View source) {
    this.target = target;

    target.confirm_text = Utils.findRequiredViewAsType(source, R.id.confirm_text, "field 'confirm_text'", TextView.class);
    target.login_dlg = Utils.findRequiredViewAsType(source, R.id.login_dlg, "field 'login_dlg'", RelativeLayout.class);
    target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
    target.cancel_text = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancel_text'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.re_content = Utils.findRequiredViewAsType(source, R.id.re_content, "field 're_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BottomDlg target = this.target;
    // A null target marks bindings that were already cleared; the field is nulled before the views
    // so this check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_text = null;
    target.login_dlg = null;
    target.dialog_content = null;
    target.cancel_text = null;
    target.line = null;
    target.re_content = null;
  }
}
