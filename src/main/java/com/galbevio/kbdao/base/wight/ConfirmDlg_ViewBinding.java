/*
 * Binds the two TextViews of a ConfirmDlg to views found by id under its window's decor view, and
 * clears them again in unbind, following ButterKnife's Unbinder contract.
 */
package com.galbevio.kbdao.base.wight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class ConfirmDlg_ViewBinding implements Unbinder {
  private ConfirmDlg target;

  public ConfirmDlg_ViewBinding(ConfirmDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDlg_ViewBinding(ConfirmDlg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message.
    target.help_text = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'help_text'", TextView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDlg target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help_text = null;
    target.bt_confirm = null;
  }
}
