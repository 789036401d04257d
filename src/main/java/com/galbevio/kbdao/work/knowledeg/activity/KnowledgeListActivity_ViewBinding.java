/*
 * Binds the views of a KnowledgeListActivity layout into the activity's fields and routes two
 * clickable views to its onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id under a root view, and a missing id or a wrong view type stops binding with an
 * exception. Clicks pass through DebouncingOnClickListener, which drops repeat clicks that arrive
 * too close together. unbind may run only once after construction; a second call throws.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.view.View;
import android.widget.ImageView;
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

public class KnowledgeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private KnowledgeListActivity target;

  /**
   * Kept so unbind can detach the back view's click listener.
   */
  private View view7f0901ed;

  /**
   * Kept so unbind can detach the close view's click listener.
   */
  private View view7f090192;

  public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeListActivity_ViewBinding(final KnowledgeListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is absent or the view is
    // not of the requested class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);
    target.rela_sort = Utils.findRequiredViewAsType(source, R.id.rela_sort, "field 'rela_sort'", RelativeLayout.class);
    target.ll_filter_tips = Utils.findRequiredViewAsType(source, R.id.ll_filter_tips, "field 'll_filter_tips'", LinearLayout.class);
    target.filter_tips = Utils.findRequiredViewAsType(source, R.id.filter_tips, "field 'filter_tips'", TextView.class);
    target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    target.mMsvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.msv_knowledge_content, "field 'mMsvKnowledgePoints'", MultiStateView.class);
    // Only a listener is attached here, so the view is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view shares the same onClick as the back view, so onClick must tell the two apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.filter_tips_close, "method 'onClick'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeListActivity target = this.target;
    // The target is cleared before the fields so that a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.rv_filter = null;
    target.rela_sort = null;
    target.ll_filter_tips = null;
    target.filter_tips = null;
    target.iv_hint = null;
    target.mMsvKnowledgePoints = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
  }
}
