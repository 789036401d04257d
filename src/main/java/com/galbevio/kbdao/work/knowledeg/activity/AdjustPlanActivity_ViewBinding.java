/*
 * Wires an AdjustPlanActivity to its layout. The constructor looks up seven views by id into the
 * activity's fields and installs click listeners on three more views, keeping those three in its
 * own fields so that unbind can detach them later. The constructor that takes only the activity
 * searches the window's decor view, so it must run after the content view is set. unbind nulls the
 * activity's view fields and clears the listeners, so the activity no longer holds any of these
 * views.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the activity's views and its three click handlers. unbind() undoes both and may be called
 * only once.
 */
public class AdjustPlanActivity_ViewBinding implements Unbinder {
  private AdjustPlanActivity target;

  /**
   * Kept only so that unbind can clear the listener on the exit view; the next two fields do the
   * same for their buttons.
   */
  private View view7f090182;

  private View view7f090192;

  private View view7f0901ed;

  public AdjustPlanActivity_ViewBinding(AdjustPlanActivity target) {
    // The decor view contains the whole window, so every id in the content view can be found
    // there; if this runs before the layout is set, the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AdjustPlanActivity_ViewBinding(final AdjustPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view is not of the given class; the quoted
    // text names the field in that error message.
    target.filter_tips = Utils.findRequiredViewAsType(source, R.id.filter_tips, "field 'filter_tips'", TextView.class);
    target.rela_sort = Utils.findRequiredViewAsType(source, R.id.rela_sort, "field 'rela_sort'", RelativeLayout.class);
    target.ll_filter_tips = Utils.findRequiredViewAsType(source, R.id.ll_filter_tips, "field 'll_filter_tips'", LinearLayout.class);
    target.mMsvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.msv_knowledge_content, "field 'mMsvKnowledgePoints'", MultiStateView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);
    // All three buttons route to the same target.onClick(v), so the activity tells them apart by
    // v's id. The debouncing listener swallows rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tips_close, "method 'onClick'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustPlanActivity target = this.target;
    // A second call finds target null and throws, instead of clearing fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_tips = null;
    target.rela_sort = null;
    target.ll_filter_tips = null;
    target.mMsvKnowledgePoints = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rv_filter = null;

    // Removing each listener drops its reference to the activity, so these views no longer keep it
    // reachable.
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
