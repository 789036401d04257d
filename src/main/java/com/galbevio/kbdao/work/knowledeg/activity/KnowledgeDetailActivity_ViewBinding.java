/*
 * Wires a KnowledgeDetailActivity to its views. The constructor fills five of the activity's view
 * fields from source and sends clicks on the back button to target.onClick. unbind nulls those
 * fields and removes that listener, and only the first call to unbind has any effect.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import b.b.b_2;
import b.b.c_2;

import butterknife.R;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.base.wight.MyViewPager;
import com.kennyc.view.MultiStateView;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which nulls it so that later calls return
   * early.
   */
  private KnowledgeDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View viewBtBack;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
    this.target = target;
    // Each lookup passes the source view, an id, a description naming the target field and the
    // expected class to c_2.c, and the result is assigned straight into the activity's field.
    target.title = c_2.c(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = c_2.c(source, com.galbevio.kbdao.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c_2.c(source, com.galbevio.kbdao.R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.ll_top_view = c_2.c(source, com.galbevio.kbdao.R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    target.mMsvKnowledgePoints = c_2.c(source, com.galbevio.kbdao.R.id.msv_knowledgepoints, "field 'mMsvKnowledgePoints'", MultiStateView.class);
    View view;
    view = c_2.b(source, com.galbevio.kbdao.R.id.bt_back, "method 'onClick'");
    // The listener's a method forwards the clicked view to the final target parameter rather than
    // the field, so it still reaches the activity after unbind clears the field. That is why
    // unbind must remove it.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    viewBtBack = view;
  }

  @Override
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    if (target == null) return;
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_top_view = null;
    target.mMsvKnowledgePoints = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // anonymous listener.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
