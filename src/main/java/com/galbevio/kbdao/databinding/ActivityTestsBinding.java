/*
 * Binds the activity_tests layout, which has twenty-three child views, to public final fields so
 * callers reach each view with its concrete type. The layout mixes platform views with library and
 * app views: a SwipeRefreshLayout, a ViewPager2, a MultiStateView, and the app's Calculator,
 * PaletteView and QuestionListPageHintView. inflate builds the tree and passes it to bind, which
 * looks the views up in alphabetical order of ID and throws at the first one that is absent. Only
 * a complete set produces a binding, whose root getRoot returns.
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
import com.galbevio.kbdao.user.vip.QuestionListPageHintView;
import com.kennyc.view.MultiStateView;

/**
 * Every field is final and non-null once built; bind is the only path into the private
 * constructor.
 */
public final class ActivityTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCaogao;

  /**
   * Calculator and PaletteView are app view classes; their IDs must sit on views of these types or
   * their subclasses, or bind throws ClassCastException at the lookup.
   */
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
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReplys;

  @NonNull
  public final ImageView ivSetting;

  /**
   * MultiStateView comes from an external library and is resolved by ID just like the platform
   * views.
   */
  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final PaletteView palette;

  @NonNull
  public final QuestionListPageHintView qlphv;

  @NonNull
  public final TextView questionType;

  /**
   * srlRefresh and vpContent use androidx widget types, so the layout must declare a
   * SwipeRefreshLayout and a ViewPager2 at these IDs.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView testPage;

  @NonNull
  public final ImageView toCaogao;

  /**
   * Typed only as View, so any view class at view_heng is accepted.
   */
  @NonNull
  public final View viewHeng;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Takes the root plus twenty-three views in the same order bind passes them; many parameters
   * share the ImageView type, so swapping two would still compile but bind the wrong views, and
   * any reordering must be matched in bind.
   */
  private ActivityTestsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backCaogao,
      @NonNull Calculator calculator, @NonNull ConstraintLayout clAppbar,
      @NonNull ConstraintLayout clCaogaoButton, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView clearCaogao, @NonNull ImageView closeCaogao, @NonNull ImageView ivBack,
      @NonNull ImageView ivCaogao, @NonNull ImageView ivCollect, @NonNull ImageView ivCompute,
      @NonNull ImageView ivDelete, @NonNull ImageView ivReplys, @NonNull ImageView ivSetting,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull PaletteView palette,
      @NonNull QuestionListPageHintView qlphv, @NonNull TextView questionType,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView testPage,
      @NonNull ImageView toCaogao, @NonNull View viewHeng, @NonNull ViewPager2 vpContent) {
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
    this.ivDelete = ivDelete;
    this.ivReplys = ivReplys;
    this.ivSetting = ivSetting;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.palette = palette;
    this.qlphv = qlphv;
    this.questionType = questionType;
    this.srlRefresh = srlRefresh;
    this.testPage = testPage;
    this.toCaogao = toCaogao;
    this.viewHeng = viewHeng;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams suited to it; attachToRoot is false so
    // attaching is decided by attachToParent.
    View root = inflater.inflate(R.layout.activity_tests, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTestsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each of the twenty-three lookups, so after a break it names the view
    // that was not found, and views later in the order are never searched.
    missingId: {
      id = R.id.back_caogao;
      ImageView backCaogao = ViewBindings.findChildViewById(rootView, id);
      if (backCaogao == null) {
        break missingId;
      }

      id = R.id.calculator;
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.qlphv;
      QuestionListPageHintView qlphv = ViewBindings.findChildViewById(rootView, id);
      if (qlphv == null) {
        break missingId;
      }

      // This ID is written in camel case, so the field and the resource share the name
      // questionType.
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

      // Reached only after all lookups succeed; rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityTestsBinding((ConstraintLayout) rootView, backCaogao, calculator, clAppbar,
          clCaogaoButton, clInfo, clearCaogao, closeCaogao, ivBack, ivCaogao, ivCollect, ivCompute,
          ivDelete, ivReplys, ivSetting, msvKnowledgePoints, palette, qlphv, questionType,
          srlRefresh, testPage, toCaogao, viewHeng, vpContent);
    }
    // getResourceName turns the failing ID into its full name, e.g. a missing vp_content gives a
    // name ending in id/vp_content; if the ID were not a known resource, this call would throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
