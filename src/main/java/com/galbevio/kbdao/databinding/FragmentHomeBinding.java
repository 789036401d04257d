/*
 * Binds the fragment_home layout: a ConstraintLayout root with eleven required children, including
 * a GroupChatInletAndAskBossView, a nested MultiStateView, a RecyclerView and several text, image
 * and linear-layout views. Both inflate overloads inflate the layout unattached and pass its root
 * to bind. bind finds each child by id in declaration order and returns the binding only when
 * every lookup succeeds; otherwise it throws, naming the first missing id. The private constructor
 * just stores the found views in final fields.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.GroupChatInletAndAskBossView;
import com.kennyc.view.MultiStateView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupChatInletAndAskBossView askBoss;

  @NonNull
  public final LinearLayout bottomLearning;

  @NonNull
  public final ConstraintLayout clCourseInfo;

  @NonNull
  public final ImageView closeLearning;

  @NonNull
  public final ImageView goLearn;

  @NonNull
  public final TextView learningTitle;

  @NonNull
  public final LinearLayout llDay;

  /**
   * Here the MultiStateView is a child found by id, not the root, so it and rootView are different
   * objects.
   */
  @NonNull
  public final MultiStateView msvHome;

  @NonNull
  public final RecyclerView recyclerMyplan;

  @NonNull
  public final TextView restDays;

  @NonNull
  public final TextView tvGoal;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupChatInletAndAskBossView askBoss, @NonNull LinearLayout bottomLearning,
      @NonNull ConstraintLayout clCourseInfo, @NonNull ImageView closeLearning,
      @NonNull ImageView goLearn, @NonNull TextView learningTitle, @NonNull LinearLayout llDay,
      @NonNull MultiStateView msvHome, @NonNull RecyclerView recyclerMyplan,
      @NonNull TextView restDays, @NonNull TextView tvGoal) {
    this.rootView = rootView;
    this.askBoss = askBoss;
    this.bottomLearning = bottomLearning;
    this.clCourseInfo = clCourseInfo;
    this.closeLearning = closeLearning;
    this.goLearn = goLearn;
    this.learningTitle = learningTitle;
    this.llDay = llDay;
    this.msvHome = msvHome;
    this.recyclerMyplan = recyclerMyplan;
    this.restDays = restDays;
    this.tvGoal = tvGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return the parent instead of the layout root, so attaching
    // is done separately; a true attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so a break leaves it pointing at the view
    // that returned null.
    int id;
    missingId: {
      // The eleven lookups run in this order and the first null ends the search, so a layout
      // missing both ask_boss and tv_goal reports only ask_boss.
      id = R.id.ask_boss;
      GroupChatInletAndAskBossView askBoss = ViewBindings.findChildViewById(rootView, id);
      if (askBoss == null) {
        break missingId;
      }

      id = R.id.bottom_learning;
      LinearLayout bottomLearning = ViewBindings.findChildViewById(rootView, id);
      if (bottomLearning == null) {
        break missingId;
      }

      id = R.id.cl_course_info;
      ConstraintLayout clCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCourseInfo == null) {
        break missingId;
      }

      id = R.id.close_learning;
      ImageView closeLearning = ViewBindings.findChildViewById(rootView, id);
      if (closeLearning == null) {
        break missingId;
      }

      id = R.id.go_learn;
      ImageView goLearn = ViewBindings.findChildViewById(rootView, id);
      if (goLearn == null) {
        break missingId;
      }

      id = R.id.learning_title;
      TextView learningTitle = ViewBindings.findChildViewById(rootView, id);
      if (learningTitle == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.msv_home;
      MultiStateView msvHome = ViewBindings.findChildViewById(rootView, id);
      if (msvHome == null) {
        break missingId;
      }

      id = R.id.recycler_myplan;
      RecyclerView recyclerMyplan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyplan == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it, so it must match the
      // layout's restDays id exactly.
      id = R.id.restDays;
      TextView restDays = ViewBindings.findChildViewById(rootView, id);
      if (restDays == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; any other root throws
      // ClassCastException even after all children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, askBoss, bottomLearning,
          clCourseInfo, closeLearning, goLearn, learningTitle, llDay, msvHome, recyclerMyplan,
          restDays, tvGoal);
    }
    // getResourceName turns the failed id into a package:id/name string, for example one ending in
    // id/ll_day when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
