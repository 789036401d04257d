/*
 * Binds the views of the activity_report_test_paper layout to typed, non-null fields. Both inflate
 * overloads inflate the layout and pass its root to bind; callers that already hold an inflated
 * root can call bind directly. bind looks up 41 child views by id in a fixed order. If all are
 * present it passes them to the private constructor, which stores them in final fields. If one is
 * absent it throws an exception naming the first missing id. getRoot returns the ConstraintLayout
 * root that bind was given.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.view.SemicircleProgressBar;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToolbarOne;
import com.lib.ui.view.tagtextview.TagTextView;

/**
 * The class is final and its constructor is private, so the only way to get an instance is through
 * bind. By the time bind returns, every field below has been checked non-null.
 */
public final class ActivityReportTestPaperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never changes. A binding therefore
   * always refers to the views of one inflated layout. To reach a fresh copy of the layout,
   * inflate or bind again.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clBotton;

  @NonNull
  public final View fenge1;

  @NonNull
  public final View fenge2;

  @NonNull
  public final View fenge3;

  @NonNull
  public final ImageView ivHintStateHalfWrong;

  @NonNull
  public final LinearLayoutCompat llReplys;

  @NonNull
  public final LinearLayoutCompat llWeakKnowledge;

  /**
   * Uses the same msv_knowledge_points id that ActivityRootTestUnitsBinding looks up. Each binding
   * searches only below its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final SemicircleProgressBar progressbar;

  /**
   * The type is androidx.legacy.widget.Space, not android.widget.Space. The view under R.id.space
   * must be the legacy class or a subclass of it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final ToolbarOne toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHintStateHalfWrong;

  @NonNull
  public final TextView tvHintStateNoReply;

  @NonNull
  public final TextView tvHintStateRight;

  @NonNull
  public final TextView tvHintStateWrong;

  @NonNull
  public final TextView tvPaperCommitTimeContent;

  @NonNull
  public final TextView tvPaperHalfWrongCount;

  @NonNull
  public final TextView tvPaperHalfWrongTitle;

  @NonNull
  public final TextView tvPaperNameContent;

  @NonNull
  public final TextView tvPaperNoReplyCount;

  @NonNull
  public final TextView tvPaperNoReplyTitle;

  @NonNull
  public final TextView tvPaperRightCount;

  @NonNull
  public final TextView tvPaperRightTitle;

  @NonNull
  public final TextView tvPaperTestCount;

  @NonNull
  public final TextView tvPaperTestOverviewTitle;

  @NonNull
  public final TextView tvPaperTestReplyTitle;

  /**
   * Unlike the TextView fields around it, this one is a TagTextView. The view under
   * tv_paper_weak_title must be that class, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final TagTextView tvPaperWeakTitle;

  @NonNull
  public final TextView tvPaperWeakTitle2;

  @NonNull
  public final TextView tvPaperWrongCount;

  @NonNull
  public final TextView tvPaperWrongTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressAll;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvRetryWrongTests;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWrongTestsParse;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The argument list in bind
   * must follow this parameter order exactly. Many parameters share the TextView type, so swapping
   * two of them would still compile but would attach the wrong views to the fields.
   */
  private ActivityReportTestPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout clBotton, @NonNull View fenge1, @NonNull View fenge2,
      @NonNull View fenge3, @NonNull ImageView ivHintStateHalfWrong,
      @NonNull LinearLayoutCompat llReplys, @NonNull LinearLayoutCompat llWeakKnowledge,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull SemicircleProgressBar progressbar,
      @NonNull Space space, @NonNull Space space2, @NonNull ToolbarOne toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvHintStateHalfWrong,
      @NonNull TextView tvHintStateNoReply, @NonNull TextView tvHintStateRight,
      @NonNull TextView tvHintStateWrong, @NonNull TextView tvPaperCommitTimeContent,
      @NonNull TextView tvPaperHalfWrongCount, @NonNull TextView tvPaperHalfWrongTitle,
      @NonNull TextView tvPaperNameContent, @NonNull TextView tvPaperNoReplyCount,
      @NonNull TextView tvPaperNoReplyTitle, @NonNull TextView tvPaperRightCount,
      @NonNull TextView tvPaperRightTitle, @NonNull TextView tvPaperTestCount,
      @NonNull TextView tvPaperTestOverviewTitle, @NonNull TextView tvPaperTestReplyTitle,
      @NonNull TagTextView tvPaperWeakTitle, @NonNull TextView tvPaperWeakTitle2,
      @NonNull TextView tvPaperWrongCount, @NonNull TextView tvPaperWrongTitle,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressAll,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvRetryWrongTests,
      @NonNull TextView tvTime, @NonNull TextView tvWrongTestsParse) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clBotton = clBotton;
    this.fenge1 = fenge1;
    this.fenge2 = fenge2;
    this.fenge3 = fenge3;
    this.ivHintStateHalfWrong = ivHintStateHalfWrong;
    this.llReplys = llReplys;
    this.llWeakKnowledge = llWeakKnowledge;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.progressbar = progressbar;
    this.space = space;
    this.space2 = space2;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvHintStateHalfWrong = tvHintStateHalfWrong;
    this.tvHintStateNoReply = tvHintStateNoReply;
    this.tvHintStateRight = tvHintStateRight;
    this.tvHintStateWrong = tvHintStateWrong;
    this.tvPaperCommitTimeContent = tvPaperCommitTimeContent;
    this.tvPaperHalfWrongCount = tvPaperHalfWrongCount;
    this.tvPaperHalfWrongTitle = tvPaperHalfWrongTitle;
    this.tvPaperNameContent = tvPaperNameContent;
    this.tvPaperNoReplyCount = tvPaperNoReplyCount;
    this.tvPaperNoReplyTitle = tvPaperNoReplyTitle;
    this.tvPaperRightCount = tvPaperRightCount;
    this.tvPaperRightTitle = tvPaperRightTitle;
    this.tvPaperTestCount = tvPaperTestCount;
    this.tvPaperTestOverviewTitle = tvPaperTestOverviewTitle;
    this.tvPaperTestReplyTitle = tvPaperTestReplyTitle;
    this.tvPaperWeakTitle = tvPaperWeakTitle;
    this.tvPaperWeakTitle2 = tvPaperWeakTitle2;
    this.tvPaperWrongCount = tvPaperWrongCount;
    this.tvPaperWrongTitle = tvPaperWrongTitle;
    this.tvProgress = tvProgress;
    this.tvProgressAll = tvProgressAll;
    this.tvProgressTitle = tvProgressTitle;
    this.tvRetryWrongTests = tvRetryWrongTests;
    this.tvTime = tvTime;
    this.tvWrongTestsParse = tvWrongTestsParse;
  }

  /**
   * This overrides the ViewBinding method with the narrower ConstraintLayout return type, so
   * callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. The inflater therefore has no parent from which
   * to build the root's layout params; these are created when the root is later added to a
   * container.
   */
  @NonNull
  public static ActivityReportTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than parent, which is what bind needs. A non-null parent is still used to build the root's
   * layout params.
   */
  @NonNull
  public static ActivityReportTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_test_paper, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, bind throws while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. rootView must be a ConstraintLayout: otherwise the
   * cast in the constructor call throws ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityReportTestPaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block. Each failed lookup breaks out to the throw after the block. The block's last
    // statement returns, so control reaches the throw only through a break.
    missingId: {
      id = R.id.cl_1;
      // findChildViewById searches the views below rootView and is generic, so its result is cast
      // to the declared type. If the view under this id has another class, ClassCastException is
      // thrown before the null check is reached.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        // Stops at the first absent view and checks none of the later ids. Only one missing view
        // is reported per failure: the first one in the order of these lookups.
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_botton;
      ConstraintLayout clBotton = ViewBindings.findChildViewById(rootView, id);
      if (clBotton == null) {
        break missingId;
      }

      id = R.id.fenge1;
      View fenge1 = ViewBindings.findChildViewById(rootView, id);
      if (fenge1 == null) {
        break missingId;
      }

      id = R.id.fenge2;
      View fenge2 = ViewBindings.findChildViewById(rootView, id);
      if (fenge2 == null) {
        break missingId;
      }

      id = R.id.fenge3;
      View fenge3 = ViewBindings.findChildViewById(rootView, id);
      if (fenge3 == null) {
        break missingId;
      }

      id = R.id.iv_hint_state_half_wrong;
      ImageView ivHintStateHalfWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivHintStateHalfWrong == null) {
        break missingId;
      }

      id = R.id.ll_replys;
      LinearLayoutCompat llReplys = ViewBindings.findChildViewById(rootView, id);
      if (llReplys == null) {
        break missingId;
      }

      id = R.id.ll_weak_knowledge;
      LinearLayoutCompat llWeakKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llWeakKnowledge == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      // The view under R.id.progressbar must be a SemicircleProgressBar from the question.view
      // package. A different progress-bar class fails the cast.
      id = R.id.progressbar;
      SemicircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // Requires the layout's toolbar id to hold a ToolbarOne. A plain toolbar widget under that
      // id would throw ClassCastException here.
      id = R.id.toolbar;
      ToolbarOne toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_half_wrong;
      TextView tvHintStateHalfWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvHintStateHalfWrong == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_no_reply;
      TextView tvHintStateNoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvHintStateNoReply == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_right;
      TextView tvHintStateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHintStateRight == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_wrong;
      TextView tvHintStateWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvHintStateWrong == null) {
        break missingId;
      }

      id = R.id.tv_paper_commit_time_content;
      TextView tvPaperCommitTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperCommitTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_paper_half_wrong_count;
      TextView tvPaperHalfWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperHalfWrongCount == null) {
        break missingId;
      }

      id = R.id.tv_paper_half_wrong_title;
      TextView tvPaperHalfWrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperHalfWrongTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_name_content;
      TextView tvPaperNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperNameContent == null) {
        break missingId;
      }

      id = R.id.tv_paper_no_reply_count;
      TextView tvPaperNoReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperNoReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_paper_no_reply_title;
      TextView tvPaperNoReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperNoReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_right_count;
      TextView tvPaperRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperRightCount == null) {
        break missingId;
      }

      id = R.id.tv_paper_right_title;
      TextView tvPaperRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_test_count;
      TextView tvPaperTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTestCount == null) {
        break missingId;
      }

      id = R.id.tv_paper_test_overview_title;
      TextView tvPaperTestOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTestOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_test_reply_title;
      TextView tvPaperTestReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTestReplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_weak_title;
      TagTextView tvPaperWeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWeakTitle == null) {
        break missingId;
      }

      // A plain TextView, although the id differs from the TagTextView one above only by a
      // trailing 2.
      id = R.id.tv_paper_weak_title2;
      TextView tvPaperWeakTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWeakTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_paper_wrong_count;
      TextView tvPaperWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWrongCount == null) {
        break missingId;
      }

      id = R.id.tv_paper_wrong_title;
      TextView tvPaperWrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWrongTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_all;
      TextView tvProgressAll = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAll == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry_wrong_tests;
      TextView tvRetryWrongTests = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryWrongTests == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong_tests_parse;
      TextView tvWrongTestsParse = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTestsParse == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument is
      // non-null. rootView is not checked as a ConstraintLayout until the cast here.
      return new ActivityReportTestPaperBinding((ConstraintLayout) rootView, cl1, cl2, cl3,
          clBotton, fenge1, fenge2, fenge3, ivHintStateHalfWrong, llReplys, llWeakKnowledge,
          msvKnowledgePoints, progressbar, space, space2, toolbar, tvConfirm, tvHintStateHalfWrong,
          tvHintStateNoReply, tvHintStateRight, tvHintStateWrong, tvPaperCommitTimeContent,
          tvPaperHalfWrongCount, tvPaperHalfWrongTitle, tvPaperNameContent, tvPaperNoReplyCount,
          tvPaperNoReplyTitle, tvPaperRightCount, tvPaperRightTitle, tvPaperTestCount,
          tvPaperTestOverviewTitle, tvPaperTestReplyTitle, tvPaperWeakTitle, tvPaperWeakTitle2,
          tvPaperWrongCount, tvPaperWrongTitle, tvProgress, tvProgressAll, tvProgressTitle,
          tvRetryWrongTests, tvTime, tvWrongTestsParse);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the form package:type/entry; for example, if tv_time is absent the name ends in
    // ":id/tv_time". The local missingId does not clash with the block label because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's resource name rather than its raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
