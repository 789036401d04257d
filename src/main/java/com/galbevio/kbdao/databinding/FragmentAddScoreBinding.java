/*
 * Binds the views of the fragment_add_score layout to typed public fields, so a caller reaches
 * each widget without its own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, which then call bind, or passes an already inflated root to bind
 * directly. bind looks up every required child by resource id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Only when all are present does
 * it call the private constructor. The root must be a LoadingLayout, and that same root object is
 * exposed both through getRoot and through loadingLayoutMyplan.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.view.StudyCircleView;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public final class FragmentAddScoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object stored in
   * loadingLayoutMyplan, so the two refer to one view.
   */
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final TextView addPlan;

  @NonNull
  public final TextView addPlanText;

  @NonNull
  public final FrameLayout bottomLearning;

  @NonNull
  public final StudyCircleView circleProgress;

  @NonNull
  public final ImageView closeLearning;

  @NonNull
  public final TextView deduct;

  @NonNull
  public final LinearLayout goAddPlan;

  @NonNull
  public final ImageView goLearn;

  @NonNull
  public final ImageView goadd;

  @NonNull
  public final LinearLayout guide;

  @NonNull
  public final StudyCircleView heartChart;

  @NonNull
  public final TextView howPlan;

  @NonNull
  public final ImageView imAddPlan;

  @NonNull
  public final ImageView imgGoal;

  @NonNull
  public final TextView knowSubject;

  @NonNull
  public final TextView learningTitle;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMissScore;

  /**
   * A LoadingLayout found as a descendant by id, separate from the root LoadingLayout held in
   * rootView and loadingLayoutMyplan.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Refers to the root view itself, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LoadingLayout loadingLayoutMyplan;

  @NonNull
  public final Spinner mSpinner;

  @NonNull
  public final TextView planCount;

  @NonNull
  public final RelativeLayout reDay;

  @NonNull
  public final PullToRefreshRecyclerView recyclerMyplan;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView restDays;

  @NonNull
  public final TextView restVideoDuration;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ImageView sanjiao;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView selScore;

  @NonNull
  public final TextView showHelp;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout todayPlan;

  @NonNull
  public final TextView tongji;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView videobaifenbi;

  @NonNull
  public final ProgressBar videobaifenbibar;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once here and never reassigned; the constructor itself does no checking and takes its
   * arguments in the order of the field list.
   */
  private FragmentAddScoreBinding(@NonNull LoadingLayout rootView, @NonNull TextView addPlan,
      @NonNull TextView addPlanText, @NonNull FrameLayout bottomLearning,
      @NonNull StudyCircleView circleProgress, @NonNull ImageView closeLearning,
      @NonNull TextView deduct, @NonNull LinearLayout goAddPlan, @NonNull ImageView goLearn,
      @NonNull ImageView goadd, @NonNull LinearLayout guide, @NonNull StudyCircleView heartChart,
      @NonNull TextView howPlan, @NonNull ImageView imAddPlan, @NonNull ImageView imgGoal,
      @NonNull TextView knowSubject, @NonNull TextView learningTitle, @NonNull LinearLayout llData,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMissScore,
      @NonNull LoadingLayout loadingLayout, @NonNull LoadingLayout loadingLayoutMyplan,
      @NonNull Spinner mSpinner, @NonNull TextView planCount, @NonNull RelativeLayout reDay,
      @NonNull PullToRefreshRecyclerView recyclerMyplan, @NonNull TextView redPoint,
      @NonNull TextView restDays, @NonNull TextView restVideoDuration,
      @NonNull RelativeLayout rlVideo, @NonNull ImageView sanjiao,
      @NonNull NestedScrollView scrollable, @NonNull TextView selScore, @NonNull TextView showHelp,
      @NonNull TextView timeText, @NonNull LinearLayout todayPlan, @NonNull TextView tongji,
      @NonNull TextView totalScore, @NonNull TextView tvGoal, @NonNull TextView videobaifenbi,
      @NonNull ProgressBar videobaifenbibar) {
    this.rootView = rootView;
    this.addPlan = addPlan;
    this.addPlanText = addPlanText;
    this.bottomLearning = bottomLearning;
    this.circleProgress = circleProgress;
    this.closeLearning = closeLearning;
    this.deduct = deduct;
    this.goAddPlan = goAddPlan;
    this.goLearn = goLearn;
    this.goadd = goadd;
    this.guide = guide;
    this.heartChart = heartChart;
    this.howPlan = howPlan;
    this.imAddPlan = imAddPlan;
    this.imgGoal = imgGoal;
    this.knowSubject = knowSubject;
    this.learningTitle = learningTitle;
    this.llData = llData;
    this.llEmpty = llEmpty;
    this.llMissScore = llMissScore;
    this.loadingLayout = loadingLayout;
    this.loadingLayoutMyplan = loadingLayoutMyplan;
    this.mSpinner = mSpinner;
    this.planCount = planCount;
    this.reDay = reDay;
    this.recyclerMyplan = recyclerMyplan;
    this.redPoint = redPoint;
    this.restDays = restDays;
    this.restVideoDuration = restVideoDuration;
    this.rlVideo = rlVideo;
    this.sanjiao = sanjiao;
    this.scrollable = scrollable;
    this.selScore = selScore;
    this.showHelp = showHelp;
    this.timeText = timeText;
    this.todayPlan = todayPlan;
    this.tongji = tongji;
    this.totalScore = totalScore;
    this.tvGoal = tvGoal;
    this.videobaifenbi = videobaifenbi;
    this.videobaifenbibar = videobaifenbibar;
  }

  /**
   * Returns the LoadingLayout passed to bind, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAddScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAddScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attaching is held back at false here and done by hand below; this makes inflate return the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_score, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params built during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree. rootView must be a LoadingLayout, otherwise a cast throws
   * ClassCastException, and it must contain a descendant for each required id, otherwise a
   * NullPointerException naming the first missing id is thrown and no binding is returned.
   */
  @NonNull
  public static FragmentAddScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before looking it up, so when a lookup fails and breaks out of
    // this block, id still holds the id that was not found, and the code after the block reports
    // it. The block is left normally only through the return at its end.
    missingId: {
      // Lookups run in a fixed order and the first missing view ends the search; for example, if
      // add_plan is found but add_plan_text is not, id stays R.id.add_plan_text and that name goes
      // into the exception.
      id = R.id.add_plan;
      TextView addPlan = ViewBindings.findChildViewById(rootView, id);
      if (addPlan == null) {
        break missingId;
      }

      id = R.id.add_plan_text;
      TextView addPlanText = ViewBindings.findChildViewById(rootView, id);
      if (addPlanText == null) {
        break missingId;
      }

      id = R.id.bottom_learning;
      FrameLayout bottomLearning = ViewBindings.findChildViewById(rootView, id);
      if (bottomLearning == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      StudyCircleView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.close_learning;
      ImageView closeLearning = ViewBindings.findChildViewById(rootView, id);
      if (closeLearning == null) {
        break missingId;
      }

      id = R.id.deduct;
      TextView deduct = ViewBindings.findChildViewById(rootView, id);
      if (deduct == null) {
        break missingId;
      }

      id = R.id.go_add_plan;
      LinearLayout goAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (goAddPlan == null) {
        break missingId;
      }

      id = R.id.go_learn;
      ImageView goLearn = ViewBindings.findChildViewById(rootView, id);
      if (goLearn == null) {
        break missingId;
      }

      id = R.id.goadd;
      ImageView goadd = ViewBindings.findChildViewById(rootView, id);
      if (goadd == null) {
        break missingId;
      }

      id = R.id.guide;
      LinearLayout guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.heartChart;
      StudyCircleView heartChart = ViewBindings.findChildViewById(rootView, id);
      if (heartChart == null) {
        break missingId;
      }

      id = R.id.how_plan;
      TextView howPlan = ViewBindings.findChildViewById(rootView, id);
      if (howPlan == null) {
        break missingId;
      }

      id = R.id.im_add_plan;
      ImageView imAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (imAddPlan == null) {
        break missingId;
      }

      id = R.id.img_goal;
      ImageView imgGoal = ViewBindings.findChildViewById(rootView, id);
      if (imgGoal == null) {
        break missingId;
      }

      id = R.id.know_subject;
      TextView knowSubject = ViewBindings.findChildViewById(rootView, id);
      if (knowSubject == null) {
        break missingId;
      }

      id = R.id.learning_title;
      TextView learningTitle = ViewBindings.findChildViewById(rootView, id);
      if (learningTitle == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_miss_score;
      LinearLayout llMissScore = ViewBindings.findChildViewById(rootView, id);
      if (llMissScore == null) {
        break missingId;
      }

      // This lookup finds the nested LoadingLayout, not the root; the root is taken just below.
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Takes the root itself for this field with no lookup and no null check, leaving id at
      // R.id.loadingLayout; a root of another type throws ClassCastException here instead of the
      // NullPointerException used for missing views.
      LoadingLayout loadingLayoutMyplan = (LoadingLayout) rootView;

      id = R.id.mSpinner;
      Spinner mSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mSpinner == null) {
        break missingId;
      }

      id = R.id.plan_count;
      TextView planCount = ViewBindings.findChildViewById(rootView, id);
      if (planCount == null) {
        break missingId;
      }

      id = R.id.re_day;
      RelativeLayout reDay = ViewBindings.findChildViewById(rootView, id);
      if (reDay == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id but a class other than
      // PullToRefreshRecyclerView fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      id = R.id.recycler_myplan;
      PullToRefreshRecyclerView recyclerMyplan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyplan == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.restDays;
      TextView restDays = ViewBindings.findChildViewById(rootView, id);
      if (restDays == null) {
        break missingId;
      }

      id = R.id.restVideoDuration;
      TextView restVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (restVideoDuration == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sanjiao;
      ImageView sanjiao = ViewBindings.findChildViewById(rootView, id);
      if (sanjiao == null) {
        break missingId;
      }

      id = R.id.scrollable;
      NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.selScore;
      TextView selScore = ViewBindings.findChildViewById(rootView, id);
      if (selScore == null) {
        break missingId;
      }

      id = R.id.show_help;
      TextView showHelp = ViewBindings.findChildViewById(rootView, id);
      if (showHelp == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.today_plan;
      LinearLayout todayPlan = ViewBindings.findChildViewById(rootView, id);
      if (todayPlan == null) {
        break missingId;
      }

      id = R.id.tongji;
      TextView tongji = ViewBindings.findChildViewById(rootView, id);
      if (tongji == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.videobaifenbi;
      TextView videobaifenbi = ViewBindings.findChildViewById(rootView, id);
      if (videobaifenbi == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local passed to the constructor is non-null.
      id = R.id.videobaifenbibar;
      ProgressBar videobaifenbibar = ViewBindings.findChildViewById(rootView, id);
      if (videobaifenbibar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field, so
      // rootView and loadingLayoutMyplan hold the same object.
      return new FragmentAddScoreBinding((LoadingLayout) rootView, addPlan, addPlanText,
          bottomLearning, circleProgress, closeLearning, deduct, goAddPlan, goLearn, goadd, guide,
          heartChart, howPlan, imAddPlan, imgGoal, knowSubject, learningTitle, llData, llEmpty,
          llMissScore, loadingLayout, loadingLayoutMyplan, mSpinner, planCount, reDay,
          recyclerMyplan, redPoint, restDays, restVideoDuration, rlVideo, sanjiao, scrollable,
          selScore, showHelp, timeText, todayPlan, tongji, totalScore, tvGoal, videobaifenbi,
          videobaifenbibar);
    }
    // Turns the numeric id left by the failed step into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for any missing view; only the message tells which id was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
