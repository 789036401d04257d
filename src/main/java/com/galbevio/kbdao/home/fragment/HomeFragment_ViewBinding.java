/*
 * Binds three views of a HomeFragment's layout so that a tap on any of them reaches the fragment's
 * onClick. Each tap goes through a Butterknife DebouncingOnClickListener, which drops rapid repeat
 * taps. The constructor looks up and wires the views, and keeps each one in a field. unbind later
 * removes the listeners and clears those fields and the target, and it can succeed only once.
 */
package com.galbevio.kbdao.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewGoLearn;

  private View viewLearningTitle;

  private View viewEmptyAddPlan;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the text names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.go_learn, "method 'onClick'");
    viewGoLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_title, "method 'onClick'");
    viewLearningTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_add_plan, "method 'onClick'");
    viewEmptyAddPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captured the fragment, so the listeners are removed before the view
    // fields are cleared. This lets the fragment be released.
    viewGoLearn.setOnClickListener(null);
    viewGoLearn = null;
    viewLearningTitle.setOnClickListener(null);
    viewLearningTitle = null;
    viewEmptyAddPlan.setOnClickListener(null);
    viewEmptyAddPlan = null;
  }
}
