/*
 * Wraps the views of the fragment_home_head layout in typed final fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout with one of the two inflate
 * overloads, which pass the new view on to bind, or hands an already inflated view straight to
 * bind. bind looks up all 34 required child ids in a fixed order. Only when every one is found
 * does it call the private constructor; otherwise it throws, naming the resource of the first id
 * that was not found. An instance holds nothing beyond these view references and returns the root
 * from getRoot.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.view.StudyCircleView;
import com.youth.banner.Banner;

/**
 * Instances are only created by bind after all lookups succeed, so every public field is non-null
 * for the whole life of the object.
 */
public final class FragmentHomeHeadBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, cast to ConstraintLayout; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id._plan_filter_100, which is a separate view from planFilter100
   * (R.id.plan_filter_100); the two names differ only in the case of the first letter.
   */
  @NonNull
  public final TextView PlanFilter100;

  /**
   * Bound to R.id._plan_filter_70_, which has a leading underscore, while planFilter701 is bound
   * to R.id.plan_filter_70_, which has none.
   */
  @NonNull
  public final TextView PlanFilter70;

  @NonNull
  public final TextView PlanFilter80;

  @NonNull
  public final TextView PlanFilter90;

  @NonNull
  public final Banner banner;

  /**
   * The lookup assigns its result straight to StudyCircleView, so a view of another type under
   * circle_progress throws ClassCastException inside bind.
   */
  @NonNull
  public final StudyCircleView circleProgress;

  @NonNull
  public final ConstraintLayout clCourseInfo;

  @NonNull
  public final TextView deduct;

  @NonNull
  public final TextView icAdd;

  @NonNull
  public final ConstraintLayout llData;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMissScore;

  @NonNull
  public final LinearLayout llYears;

  @NonNull
  public final TextView planCount;

  @NonNull
  public final TextView planFilter100;

  /**
   * Unlike the other filter fields, this is a RelativeLayout, bound to R.id.plan_filter_70 with no
   * trailing underscore.
   */
  @NonNull
  public final RelativeLayout planFilter70;

  /**
   * Bound to R.id.plan_filter_70_; the trailing 1 keeps this field name apart from planFilter70.
   */
  @NonNull
  public final TextView planFilter701;

  @NonNull
  public final TextView planFilter80;

  @NonNull
  public final TextView planFilter90;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final RelativeLayout relaSort;

  @NonNull
  public final TextView restDays;

  @NonNull
  public final TextView restVideoDuration;

  @NonNull
  public final RelativeLayout rlContent1;

  @NonNull
  public final LinearLayout rlContent2;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView selScore;

  @NonNull
  public final ImageView showHelp;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title55;

  @NonNull
  public final LinearLayout todayPlan;

  @NonNull
  public final TextView tongji;

  @NonNull
  public final TextView tvGoal;

  /**
   * Private, so bind is the only way in; the arguments follow the same order as the field
   * declarations and the lookups.
   */
  private FragmentHomeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView PlanFilter100,
      @NonNull TextView PlanFilter70, @NonNull TextView PlanFilter80, @NonNull TextView PlanFilter90,
      @NonNull Banner banner, @NonNull StudyCircleView circleProgress,
      @NonNull ConstraintLayout clCourseInfo, @NonNull TextView deduct, @NonNull TextView icAdd,
      @NonNull ConstraintLayout llData, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llMissScore, @NonNull LinearLayout llYears, @NonNull TextView planCount,
      @NonNull TextView planFilter100, @NonNull RelativeLayout planFilter70,
      @NonNull TextView planFilter701, @NonNull TextView planFilter80,
      @NonNull TextView planFilter90, @NonNull TextView redPoint,
      @NonNull RelativeLayout relaSort, @NonNull TextView restDays,
      @NonNull TextView restVideoDuration, @NonNull RelativeLayout rlContent1,
      @NonNull LinearLayout rlContent2, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvFilter, @NonNull TextView selScore, @NonNull ImageView showHelp,
      @NonNull TextView tipText, @NonNull TextView title55, @NonNull LinearLayout todayPlan,
      @NonNull TextView tongji, @NonNull TextView tvGoal) {
    this.rootView = rootView;
    this.PlanFilter100 = PlanFilter100;
    this.PlanFilter70 = PlanFilter70;
    this.PlanFilter80 = PlanFilter80;
    this.PlanFilter90 = PlanFilter90;
    this.banner = banner;
    this.circleProgress = circleProgress;
    this.clCourseInfo = clCourseInfo;
    this.deduct = deduct;
    this.icAdd = icAdd;
    this.llData = llData;
    this.llHelp = llHelp;
    this.llMissScore = llMissScore;
    this.llYears = llYears;
    this.planCount = planCount;
    this.planFilter100 = planFilter100;
    this.planFilter70 = planFilter70;
    this.planFilter701 = planFilter701;
    this.planFilter80 = planFilter80;
    this.planFilter90 = planFilter90;
    this.redPoint = redPoint;
    this.relaSort = relaSort;
    this.restDays = restDays;
    this.restVideoDuration = restVideoDuration;
    this.rlContent1 = rlContent1;
    this.rlContent2 = rlContent2;
    this.rlVideo = rlVideo;
    this.rvFilter = rvFilter;
    this.selScore = selScore;
    this.showHelp = showHelp;
    this.tipText = tipText;
    this.title55 = title55;
    this.todayPlan = todayPlan;
    this.tongji = tongji;
    this.tvGoal = tvGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but the
    // inflater is told not to attach, so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.fragment_home_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view bound directly by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id whose view could
    // not be found.
    missingId: {
      // Example: if _plan_filter_100 is found but _plan_filter_70_ is not, the block exits with id
      // set to R.id._plan_filter_70_, and no later id is searched.
      id = R.id._plan_filter_100;
      TextView PlanFilter100 = ViewBindings.findChildViewById(rootView, id);
      if (PlanFilter100 == null) {
        break missingId;
      }

      id = R.id._plan_filter_70_;
      TextView PlanFilter70 = ViewBindings.findChildViewById(rootView, id);
      if (PlanFilter70 == null) {
        break missingId;
      }

      id = R.id._plan_filter_80;
      TextView PlanFilter80 = ViewBindings.findChildViewById(rootView, id);
      if (PlanFilter80 == null) {
        break missingId;
      }

      id = R.id._plan_filter_90;
      TextView PlanFilter90 = ViewBindings.findChildViewById(rootView, id);
      if (PlanFilter90 == null) {
        break missingId;
      }

      id = R.id.banner;
      // The Banner type comes from the com.youth.banner library; a view of another type under this
      // id fails the assignment with ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      StudyCircleView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.cl_course_info;
      ConstraintLayout clCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCourseInfo == null) {
        break missingId;
      }

      id = R.id.deduct;
      TextView deduct = ViewBindings.findChildViewById(rootView, id);
      if (deduct == null) {
        break missingId;
      }

      id = R.id.ic_add;
      TextView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.id.ll_data;
      ConstraintLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_miss_score;
      LinearLayout llMissScore = ViewBindings.findChildViewById(rootView, id);
      if (llMissScore == null) {
        break missingId;
      }

      id = R.id.ll_years;
      LinearLayout llYears = ViewBindings.findChildViewById(rootView, id);
      if (llYears == null) {
        break missingId;
      }

      id = R.id.plan_count;
      TextView planCount = ViewBindings.findChildViewById(rootView, id);
      if (planCount == null) {
        break missingId;
      }

      // This is a second, separate lookup from the R.id._plan_filter_100 lookup at the top of the
      // block.
      id = R.id.plan_filter_100;
      TextView planFilter100 = ViewBindings.findChildViewById(rootView, id);
      if (planFilter100 == null) {
        break missingId;
      }

      id = R.id.plan_filter_70;
      RelativeLayout planFilter70 = ViewBindings.findChildViewById(rootView, id);
      if (planFilter70 == null) {
        break missingId;
      }

      // This id differs from R.id._plan_filter_70_ looked up earlier only by the leading
      // underscore, and the two ids bind two different fields.
      id = R.id.plan_filter_70_;
      TextView planFilter701 = ViewBindings.findChildViewById(rootView, id);
      if (planFilter701 == null) {
        break missingId;
      }

      id = R.id.plan_filter_80;
      TextView planFilter80 = ViewBindings.findChildViewById(rootView, id);
      if (planFilter80 == null) {
        break missingId;
      }

      id = R.id.plan_filter_90;
      TextView planFilter90 = ViewBindings.findChildViewById(rootView, id);
      if (planFilter90 == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rela_sort;
      RelativeLayout relaSort = ViewBindings.findChildViewById(rootView, id);
      if (relaSort == null) {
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

      id = R.id.rl_content1;
      RelativeLayout rlContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = R.id.rl_content2;
      LinearLayout rlContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.selScore;
      TextView selScore = ViewBindings.findChildViewById(rootView, id);
      if (selScore == null) {
        break missingId;
      }

      id = R.id.show_help;
      ImageView showHelp = ViewBindings.findChildViewById(rootView, id);
      if (showHelp == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title55;
      TextView title55 = ViewBindings.findChildViewById(rootView, id);
      if (title55 == null) {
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

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has passed, so a root
      // of another type raises ClassCastException rather than the missing-view error.
      return new FragmentHomeHeadBinding((ConstraintLayout) rootView, PlanFilter100, PlanFilter70,
          PlanFilter80, PlanFilter90, banner, circleProgress, clCourseInfo, deduct, icAdd, llData,
          llHelp, llMissScore, llYears, planCount, planFilter100, planFilter70, planFilter701,
          planFilter80, planFilter90, redPoint, relaSort, restDays, restVideoDuration, rlContent1,
          rlContent2, rlVideo, rvFilter, selScore, showHelp, tipText, title55, todayPlan, tongji,
          tvGoal);
    }
    // getResourceName returns the package:type/entry form, such as com.galbevio.kbdao:id/banner,
    // which makes the message point straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an exception rather than returned as a partial binding, so callers
    // never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
