/*
 * Turns the activity_paper_test layout into an object with typed references to its root and
 * twenty-three child views. Among them are a ViewPager2, a SwipeRefreshLayout, a MultiStateView
 * and the app's own Calculator and PaletteView. Both inflate overloads funnel into bind, which
 * looks up every child by id in the order the fields are declared. It either constructs the
 * binding or throws for the first id it cannot find. All fields are final and set once, so a
 * returned binding holds a non-null reference for every view.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.view.PaletteView;
import com.galbevio.kbdao.question.view.calculator.Calculator;
import com.kennyc.view.MultiStateView;

public final class ActivityPaperTestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout with a
   * different top element fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCaogao;

  @NonNull
  public final Calculator calculator;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ConstraintLayout clCaogaoButton;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView clearCaogao;

  @NonNull
  public final ImageView closeCaogao;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCaogao;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCompute;

  @NonNull
  public final ImageView ivReplys;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final PaletteView palette;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView testPage;

  @NonNull
  public final ImageView toCaogao;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so whatever widget carries R.id.view_heng is accepted without a cast
   * failure. Only View methods are reachable on it without an explicit cast.
   */
  @NonNull
  public final View viewHeng;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Arguments are positional and follow field-declaration order, the same order bind passes them.
   * With eleven ImageView and three each of ConstraintLayout and TextView parameters, swapping two
   * of the same type would still compile but wire the wrong views.
   */
  private ActivityPaperTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCaogao, @NonNull Calculator calculator,
      @NonNull ConstraintLayout clAppbar, @NonNull ConstraintLayout clCaogaoButton,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView clearCaogao,
      @NonNull ImageView closeCaogao, @NonNull ImageView ivBack, @NonNull ImageView ivCaogao,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCompute, @NonNull ImageView ivReplys,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTimer,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull PaletteView palette,
      @NonNull TextView questionType, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView testPage, @NonNull ImageView toCaogao, @NonNull TextView tvTime,
      @NonNull View viewHeng, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.backCaogao = backCaogao;
    this.calculator = calculator;
    this.clAppbar = clAppbar;
    this.clCaogaoButton = clCaogaoButton;
    this.clInfo = clInfo;
    this.clearCaogao = clearCaogao;
    this.closeCaogao = closeCaogao;
    this.ivBack = ivBack;
    this.ivCaogao = ivCaogao;
    this.ivCollect = ivCollect;
    this.ivCompute = ivCompute;
    this.ivReplys = ivReplys;
    this.ivSetting = ivSetting;
    this.ivTimer = ivTimer;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.palette = palette;
    this.questionType = questionType;
    this.srlRefresh = srlRefresh;
    this.testPage = testPage;
    this.toCaogao = toCaogao;
    this.tvTime = tvTime;
    this.viewHeng = viewHeng;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and lets the parent only shape the layout params;
    // attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_paper_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperTestBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still holds
    // the id that failed. Example: if both iv_timer and vp_content are absent, the search stops at
    // iv_timer and only that name reaches the message; vp_content is never looked up.
    missingId: {
      id = R.id.back_caogao;
      ImageView backCaogao = ViewBindings.findChildViewById(rootView, id);
      if (backCaogao == null) {
        break missingId;
      }

      id = R.id.calculator;
      // The generic lookup returns an unchecked type, so the checked cast happens at this
      // assignment. If the view under R.id.calculator is not a Calculator, a ClassCastException is
      // thrown here, not the missing-view exception.
      Calculator calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.cl_caogao_button;
      ConstraintLayout clCaogaoButton = ViewBindings.findChildViewById(rootView, id);
      if (clCaogaoButton == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clear_caogao;
      ImageView clearCaogao = ViewBindings.findChildViewById(rootView, id);
      if (clearCaogao == null) {
        break missingId;
      }

      id = R.id.close_caogao;
      ImageView closeCaogao = ViewBindings.findChildViewById(rootView, id);
      if (closeCaogao == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_caogao;
      ImageView ivCaogao = ViewBindings.findChildViewById(rootView, id);
      if (ivCaogao == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_compute;
      ImageView ivCompute = ViewBindings.findChildViewById(rootView, id);
      if (ivCompute == null) {
        break missingId;
      }

      id = R.id.iv_replys;
      ImageView ivReplys = ViewBindings.findChildViewById(rootView, id);
      if (ivReplys == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.palette;
      PaletteView palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      id = R.id.questionType;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.test_page;
      TextView testPage = ViewBindings.findChildViewById(rootView, id);
      if (testPage == null) {
        break missingId;
      }

      id = R.id.to_caogao;
      ImageView toCaogao = ViewBindings.findChildViewById(rootView, id);
      if (toCaogao == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_heng;
      View viewHeng = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null views.
      return new ActivityPaperTestBinding((ConstraintLayout) rootView, backCaogao, calculator,
          clAppbar, clCaogaoButton, clInfo, clearCaogao, closeCaogao, ivBack, ivCaogao, ivCollect,
          ivCompute, ivReplys, ivSetting, ivTimer, msvKnowledgePoints, palette, questionType,
          srlRefresh, testPage, toCaogao, tvTime, viewHeng, vpContent);
    }
    // The numeric id becomes its package:type/entry resource name so the NullPointerException
    // message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
