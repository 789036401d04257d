/*
 * Connects CourseDlg to its layout: finds course1, course2, close and ll_dlg in the source view,
 * stores the two TextViews into the dialog's fields and routes clicks on all four to
 * CourseDlg.onClick. unbind undoes this once, clearing those fields and listeners.
 */
package com.galbevio.kbdao.home.wight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class CourseDlg_ViewBinding implements Unbinder {
  private CourseDlg target;

  private View course1View;
  private View course2View;
  private View closeView;
  private View llDlgView;

  public CourseDlg_ViewBinding(CourseDlg target) {
    // The dialog's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDlg_ViewBinding(final CourseDlg target, View source) {
    this.target = target;


    View view;
    // Throws IllegalStateException if the id is absent; the description string only names the
    // binding for that message.
    view = Utils.findRequiredView(source, R.id.course1, "field 'course1' and method 'onClick'");
    target.course1 = Utils.castView(view, R.id.course1, "field 'course1'", TextView.class);
    course1View = view;
    // The debouncing listener drops further taps on any debounced view until the main thread has
    // handled the current one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course2, "field 'course2' and method 'onClick'");
    target.course2 = Utils.castView(view, R.id.course2, "field 'course2'", TextView.class);
    course2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CourseDlg target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course1 = null;
    target.course2 = null;

    course1View.setOnClickListener(null);
    course1View = null;
    course2View.setOnClickListener(null);
    course2View = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llDlgView.setOnClickListener(null);
    llDlgView = null;
  }
}
