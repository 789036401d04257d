/*
 * Routes taps on PermissionsDlg's ll_dlg view to its onClick through a debouncing listener, and
 * unbind detaches that listener.
 */
package com.galbevio.kbdao.home.wight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class PermissionsDlg_ViewBinding implements Unbinder {
  private PermissionsDlg target;

  private View llDlgView;

  public PermissionsDlg_ViewBinding(PermissionsDlg target) {
    // Searches the dialog's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionsDlg_ViewBinding(final PermissionsDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_dlg, "method 'onClick'");
    llDlgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionsDlg target = this.target;
    // unbind is single-use; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    llDlgView.setOnClickListener(null);
    llDlgView = null;
  }
}
