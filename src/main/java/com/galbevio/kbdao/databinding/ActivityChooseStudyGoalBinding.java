/*
 * Binds the study-goal layout to an enter button, ConstraintLayout Flow and Layer helpers, four
 * text views, and a clContent field that is the root view itself. Both inflate overloads produce a
 * detached or attached root and pass it to bind. bind checks each child id in turn and throws with
 * the resource name of the first one missing. Because clContent comes from casting the root rather
 * than from a lookup, it and getRoot() always refer to the same ConstraintLayout.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ActivityChooseStudyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvStudyGoalTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  private ActivityChooseStudyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnter, @NonNull ConstraintLayout clContent, @NonNull Flow flow,
      @NonNull Layer layer, @NonNull TextView tvChooseTitle, @NonNull TextView tvStudyGoalTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.buttonEnter = buttonEnter;
    this.clContent = clContent;
    this.flow = flow;
    this.layer = layer;
    this.tvChooseTitle = tvChooseTitle;
    this.tvStudyGoalTitle = tvStudyGoalTitle;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStudyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStudyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_study_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStudyGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.button_enter;
      Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      // No lookup is made here: findChildViewById searches only inside the root's children and
      // never matches the root itself, so the root is cast instead. id still holds button_enter at
      // this point, but nothing in this step can break, so that value is never reported for it.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.flow;
      // Flow and Layer are ConstraintLayout helper views, so they are found by id like ordinary
      // children.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_goal_title;
      TextView tvStudyGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyGoalTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      // This is the last of the six lookups; if only tv_warn is absent, the exception names
      // tv_warn after the other five succeeded.
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // rootView and clContent receive the same object, so the private root field and the public
      // clContent field refer to one view.
      return new ActivityChooseStudyGoalBinding((ConstraintLayout) rootView, buttonEnter, clContent,
          flow, layer, tvChooseTitle, tvStudyGoalTitle, tvTitle, tvWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
