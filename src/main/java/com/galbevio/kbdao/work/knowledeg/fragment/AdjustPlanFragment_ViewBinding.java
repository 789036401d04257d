/*
 * Binds AdjustPlanFragment's layout views to its fields in ButterKnife style. The constructor
 * looks up each view by id under the given root, stores it on the fragment and routes clicks on
 * confrim_daoru to the fragment's onClick. unbind later clears all of this, and the fragment must
 * call it at most once.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class AdjustPlanFragment_ViewBinding implements Unbinder {
  private AdjustPlanFragment target;

  private View confrimDaoruView;

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is absent
   * from source or the view has another type, so a layout change fails here at bind time.
   */
  public AdjustPlanFragment_ViewBinding(final AdjustPlanFragment target, View source) {
    this.target = target;

    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextView.class);
    target.yuji = Utils.findRequiredViewAsType(source, R.id.yuji, "field 'yuji'", TextView.class);
    target.fl_add_plan = Utils.findRequiredViewAsType(source, R.id.fl_add_plan, "field 'fl_add_plan'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_tab, "field 'loadingLayout'", LoadingLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recy, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // kept in confrimDaoruView, which unbind uses to remove the listener.
    View view = Utils.findRequiredView(source, R.id.confrim_daoru, "field 'confrim_daoru' and method 'onClick'");
    target.confrim_daoru = Utils.castView(view, R.id.confrim_daoru, "field 'confrim_daoru'", TextView.class);
    confrimDaoruView = view;
    // Rapid repeat taps are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMsvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.msv_knowledge_points, "field 'mMsvKnowledgePoints'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    AdjustPlanFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yixuan = null;
    target.yuji = null;
    target.fl_add_plan = null;
    target.loadingLayout = null;
    target.pullToRefreshRecyclerView = null;
    target.confrim_daoru = null;
    target.mMsvKnowledgePoints = null;

    confrimDaoruView.setOnClickListener(null);
    confrimDaoruView = null;
  }
}
