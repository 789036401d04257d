/*
 * Binds DefinitionDlg's views and clicks, and undoes the binding in unbind. The constructor looks
 * up tv_gaoqing and tv_biaoqing and stores them in the dialog's package-private fields. It routes
 * clicks on those two, plus ll_dlg and cancel, to DefinitionDlg.onClick through debouncing
 * listeners. Each view is kept in a field so unbind can remove its listener. A missing id makes
 * findRequiredView throw, with the field or method name in the message.
 */
package com.galbevio.kbdao.work.knowledeg.wight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class DefinitionDlg_ViewBinding implements Unbinder {
  private DefinitionDlg target;

  private View viewTvGaoqing;
  private View viewTvBiaoqing;
  private View viewLlDlg;
  private View viewCancel;

  public DefinitionDlg_ViewBinding(DefinitionDlg target) {
    // The one-argument form searches the dialog window's decor view, which only contains these
    // views after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DefinitionDlg_ViewBinding(final DefinitionDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gaoqing, "field 'tv_gaoqing' and method 'onClick'");
    target.tv_gaoqing = Utils.castView(view, R.id.tv_gaoqing, "field 'tv_gaoqing'", TextView.class);
    viewTvGaoqing = view;
    // After a click, DebouncingOnClickListener ignores clicks on any debounced view until its
    // re-enable runs on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaoqing, "field 'tv_biaoqing' and method 'onClick'");
    target.tv_biaoqing = Utils.castView(view, R.id.tv_biaoqing, "field 'tv_biaoqing'", TextView.class);
    viewTvBiaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dlg, "method 'onClick'");
    viewLlDlg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DefinitionDlg target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled and every listener is removed, so none of the views keeps a
    // reference to the dialog through a click handler.
    target.tv_gaoqing = null;
    target.tv_biaoqing = null;

    viewTvGaoqing.setOnClickListener(null);
    viewTvGaoqing = null;
    viewTvBiaoqing.setOnClickListener(null);
    viewTvBiaoqing = null;
    viewLlDlg.setOnClickListener(null);
    viewLlDlg = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
