/*
 * Connects KnowledgeTabFragment's fields to the views in its layout, ButterKnife style. The
 * constructor finds each view by id under source, assigns it to the matching field and sends
 * debounced clicks on confrim_daoru to the fragment's onClick. unbind nulls every field and
 * detaches that listener. Only confrim_daoru gets a click handler here; adjust_plane and go_adjust
 * are bound as fields only.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class KnowledgeTabFragment_ViewBinding implements Unbinder {
  private KnowledgeTabFragment target;

  private View confrimDaoruView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException during construction, and any fields assigned before that point stay set.
   */
  public KnowledgeTabFragment_ViewBinding(final KnowledgeTabFragment target, View source) {
    this.target = target;

    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextView.class);
    target.yuji = Utils.findRequiredViewAsType(source, R.id.yuji, "field 'yuji'", TextView.class);
    target.fl_add_plan = Utils.findRequiredViewAsType(source, R.id.fl_add_plan, "field 'fl_add_plan'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_tab, "field 'loadingLayout'", LoadingLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recy, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    // Kept as an untyped View so it can be cast into the field and also stored in confrimDaoruView
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.confrim_daoru, "field 'confrim_daoru' and method 'onClick'");
    target.confrim_daoru = Utils.castView(view, R.id.confrim_daoru, "field 'confrim_daoru'", TextView.class);
    confrimDaoruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.adjust_plane = Utils.findRequiredViewAsType(source, R.id.adjust_plane, "field 'adjust_plane'", RelativeLayout.class);
    target.mMsvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.msv_knowledge_points, "field 'mMsvKnowledgePoints'", MultiStateView.class);
    target.go_adjust = Utils.findRequiredViewAsType(source, R.id.go_adjust, "field 'go_adjust'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeTabFragment target = this.target;
    // target doubles as the bound flag; once it is nulled, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yixuan = null;
    target.yuji = null;
    target.fl_add_plan = null;
    target.loadingLayout = null;
    target.pullToRefreshRecyclerView = null;
    target.confrim_daoru = null;
    target.adjust_plane = null;
    target.mMsvKnowledgePoints = null;
    target.go_adjust = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    confrimDaoruView.setOnClickListener(null);
    confrimDaoruView = null;
  }
}
