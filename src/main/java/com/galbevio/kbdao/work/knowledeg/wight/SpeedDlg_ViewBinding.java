/*
 * Wires SpeedDlg's annotated fields and its onClick method to views in the dialog's layout. The
 * one-argument constructor searches the dialog window's decor view; the main constructor looks up
 * each id, stores the six option views on the dialog, and gives all eight views a debouncing
 * listener that forwards to SpeedDlg.onClick. unbind undoes this once, clearing the dialog's
 * fields and every listener.
 */
package com.galbevio.kbdao.work.knowledeg.wight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class SpeedDlg_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private SpeedDlg target;

  /**
   * Each bound view is kept so unbind can detach its listener.
   */
  private View view2speed;

  private View view175speed;

  private View view15speed;

  private View view125speed;

  private View view1speed;

  private View view05speed;

  private View viewLlDlg;

  private View viewCancel;

  public SpeedDlg_ViewBinding(SpeedDlg target) {
    // The decor view holds the content set by setContentView, so this has to run after it.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedDlg_ViewBinding(final SpeedDlg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_dl_2speed, "field 'tv_dl_2speed' and method 'onClick'");
    target.tv_dl_2speed = Utils.castView(view, R.id.tv_dl_2speed, "field 'tv_dl_2speed'", TextView.class);
    view2speed = view;
    // DebouncingOnClickListener drops extra clicks posted in the same frame, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl_175speed, "field 'tv_dl_175speed' and method 'onClick'");
    target.tv_dl_175speed = Utils.castView(view, R.id.tv_dl_175speed, "field 'tv_dl_175speed'", TextView.class);
    view175speed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl_15speed, "field 'tv_dl_15speed' and method 'onClick'");
    target.tv_dl_15speed = Utils.castView(view, R.id.tv_dl_15speed, "field 'tv_dl_15speed'", TextView.class);
    view15speed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl_125speed, "field 'tv_dl_125speed' and method 'onClick'");
    target.tv_dl_125speed = Utils.castView(view, R.id.tv_dl_125speed, "field 'tv_dl_125speed'", TextView.class);
    view125speed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl_1speed, "field 'tv_dl_1speed' and method 'onClick'");
    target.tv_dl_1speed = Utils.castView(view, R.id.tv_dl_1speed, "field 'tv_dl_1speed'", TextView.class);
    view1speed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl_05speed, "field 'tv_dl_05speed' and method 'onClick'");
    target.tv_dl_05speed = Utils.castView(view, R.id.tv_dl_05speed, "field 'tv_dl_05speed'", TextView.class);
    view05speed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The background and cancel views are not fields on the dialog; they only get the click
    // listener.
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
    SpeedDlg target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so it holds no views after unbinding.
    target.tv_dl_2speed = null;
    target.tv_dl_175speed = null;
    target.tv_dl_15speed = null;
    target.tv_dl_125speed = null;
    target.tv_dl_1speed = null;
    target.tv_dl_05speed = null;

    // Each listener keeps a reference to the dialog, so it is detached before the stored view is
    // dropped.
    view2speed.setOnClickListener(null);
    view2speed = null;
    view175speed.setOnClickListener(null);
    view175speed = null;
    view15speed.setOnClickListener(null);
    view15speed = null;
    view125speed.setOnClickListener(null);
    view125speed = null;
    view1speed.setOnClickListener(null);
    view1speed = null;
    view05speed.setOnClickListener(null);
    view05speed = null;
    viewLlDlg.setOnClickListener(null);
    viewLlDlg = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
