/*
 * Wraps the dialog_update layout, whose root is a ConstraintLayout, in an object that exposes six
 * required descendant views: a RelativeLayout, a ProgressBar and four TextViews. Either inflate
 * overload inflates R.layout.dialog_update and passes the tree to bind. bind resolves each view by
 * ID in the order declared and fails fast on the first one that is absent. Callers read and change
 * the views through the public final fields, and the binding keeps no other state.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ProgressBar seekProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlProgress, @NonNull ProgressBar seekProgress,
      @NonNull TextView tvProgress, @NonNull TextView tvUpdate, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.seekProgress = seekProgress;
    this.tvProgress = tvProgress;
    this.tvUpdate = tvUpdate;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the layout params written on the XML
    // root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // The root is added only after inflating with attachToRoot false, so the same view is both
    // returned and attached. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call straight to the error path, with id still holding
    // the ID of the lookup that failed. If every lookup succeeds, the return exits before the
    // error path is reached.
    missingId: {
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      ProgressBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // after all six lookups have passed.
      return new DialogUpdateBinding((ConstraintLayout) rootView, rlProgress, seekProgress,
          tvProgress, tvUpdate, tvUpdateContent, tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name, for example
    // ending in "id/tv_progress" when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
