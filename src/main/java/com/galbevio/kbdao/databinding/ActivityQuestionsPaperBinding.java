/*
 * Binds the activity_questions_paper layout to typed view references. Both inflate overloads build
 * the view tree from that layout and hand its root to bind. bind finds each required child by
 * resource ID and passes them all, with the root cast to ConstraintLayout, to the private
 * constructor. Callers can also call bind directly on a root they inflated themselves. Once a
 * binding exists, every public field is non-null and fixed, since all are final; a missing child
 * instead ends bind with a NullPointerException naming that child's ID.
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

public final class ActivityQuestionsPaperBinding implements ViewBinding {
  /**
   * The inflated layout root; callers reach it only through getRoot.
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
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReplys;

  @NonNull
  public final ImageView ivSetting;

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
  public final View viewHeng;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityQuestionsPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCaogao, @NonNull Calculator calculator,
      @NonNull ConstraintLayout clAppbar, @NonNull ConstraintLayout clCaogaoButton,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView clearCaogao,
      @NonNull ImageView closeCaogao, @NonNull ImageView ivBack, @NonNull ImageView ivCaogao,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCompute, @NonNull ImageView ivDelete,
      @NonNull ImageView ivReplys, @NonNull ImageView ivSetting,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull PaletteView palette,
      @NonNull TextView questionType, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView testPage, @NonNull ImageView toCaogao, @NonNull View viewHeng,
      @NonNull ViewPager2 vpContent) {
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
    this.questionType = questionType;
    this.srlRefresh = srlRefresh;
    this.testPage = testPage;
    this.toCaogao = toCaogao;
    this.viewHeng = viewHeng;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so it is the top of the tree that every
   * field belongs to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityQuestionsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for parent
    // without attaching. Attaching separately afterwards keeps the returned view as the layout's
    // own root rather than parent, so it is the view bind expects.
    View root = inflater.inflate(R.layout.activity_questions_paper, parent, false);
    // With attachToParent true, parent has to be non-null for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every required child ID, since
   * the cast at the end throws ClassCastException otherwise. Lookups run in a fixed order, so if
   * both iv_back and palette are absent, the exception reports iv_back, the earlier one.
   */
  @NonNull
  public static ActivityQuestionsPaperBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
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

      // viewHeng is bound as a plain View, so a view of any type with this ID satisfies the
      // lookup.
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

      // Reached only when no lookup broke out of the block, so every argument is non-null here.
      return new ActivityQuestionsPaperBinding((ConstraintLayout) rootView, backCaogao, calculator,
          clAppbar, clCaogaoButton, clInfo, clearCaogao, closeCaogao, ivBack, ivCaogao, ivCollect,
          ivCompute, ivDelete, ivReplys, ivSetting, msvKnowledgePoints, palette, questionType,
          srlRefresh, testPage, toCaogao, viewHeng, vpContent);
    }
    // id still holds the ID whose lookup failed, because each step sets id before searching.
    // getResourceName turns that ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
