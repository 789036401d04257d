/*
 * Assigns TestSituationFragment's analysis, ll_web and empty_img fields from required views in the
 * inflated layout. ButterKnife throws if any of them is missing or has the wrong type. unbind
 * nulls the fields and drops the target, so a second call throws.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevio.kbdao.R;

public class TestSituationFragment_ViewBinding implements Unbinder {
  private TestSituationFragment target;

  public TestSituationFragment_ViewBinding(TestSituationFragment target, View source) {
    this.target = target;

    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestSituationFragment target = this.target;
    // Guards against unbinding twice, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysis = null;
    target.ll_web = null;
    target.empty_img = null;
  }
}
