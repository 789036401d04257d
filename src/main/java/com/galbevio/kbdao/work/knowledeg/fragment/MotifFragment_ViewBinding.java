/*
 * Binds a MotifFragment's view fields to views in an inflated layout and wires a debounced click
 * on start_test to the fragment's onClick, then undoes both. The constructor looks up each
 * required view by id and assigns it to the target's fields. It keeps the start_test view
 * separately so unbind can remove its listener. unbind clears the fields and the listener and
 * drops the target, so a second unbind throws.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;

public class MotifFragment_ViewBinding implements Unbinder {
  private MotifFragment target;

  /**
   * Held apart from target.start_test so unbind can still reach the view to detach its listener
   * after that field is nulled.
   */
  private View startTestView;

  public MotifFragment_ViewBinding(MotifFragment target, View source) {
    this.target = target;

    target.howexam = Utils.findRequiredViewAsType(source, R.id.howexam, "field 'howexam'", WebView.class);
    target.vip_mark = Utils.findRequiredViewAsType(source, R.id.vip_mark, "field 'vip_mark'", VIPLockPage.class);
    target.trial_mark = Utils.findRequiredViewAsType(source, R.id.trial_mark, "field 'trial_mark'", TrialMarkView.class);
    target.fl_web = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'fl_web'", FrameLayout.class);
    View view;
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.start_test, "field 'start_test' and method 'onClick'");
    target.start_test = Utils.castView(view, R.id.start_test, "field 'start_test'", TextView.class);
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The bottom_fl field is bound to the ll_action id, not to an id of the same name.
    target.bottom_fl = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'bottom_fl'", LinearLayout.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MotifFragment target = this.target;
    // target is nulled right below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.howexam = null;
    target.vip_mark = null;
    target.trial_mark = null;
    target.fl_web = null;
    target.start_test = null;
    target.bottom_fl = null;
    target.empty_img = null;

    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
