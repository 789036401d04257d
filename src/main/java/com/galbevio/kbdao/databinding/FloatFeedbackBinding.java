/*
 * Wraps the float_feedback layout, whose root must be a FrameLayout. inflate builds the tree and
 * hands the root to bind, which looks up one child by the id feedback. bind also exposes the root
 * a second time as goFeedback, so goFeedback and getRoot() return the same object. If the feedback
 * child is absent, bind throws a NullPointerException naming that id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class FloatFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout feedback;

  /**
   * Refers to the root view itself, not to a child; it is set from the same reference as rootView.
   */
  @NonNull
  public final FrameLayout goFeedback;

  private FloatFeedbackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout feedback,
      @NonNull FrameLayout goFeedback) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.goFeedback = goFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; the root is added to it below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.float_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.feedback;
      FrameLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // No lookup is made: the root is cast directly, so this throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout goFeedback = (FrameLayout) rootView;

      return new FloatFeedbackBinding((FrameLayout) rootView, feedback, goFeedback);
    }
    // feedback is the only lookup, so this can only report R.id.feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
