/*
 * Wraps the activity_wxguide layout. inflate builds the view tree from R.layout.activity_wxguide
 * and hands its root to bind, which looks up thirteen child views by id and stores them in public
 * final fields next to the root. Callers can inflate a fresh tree or bind one that already exists.
 * Either way, a missing child makes bind throw, so any instance that is returned has every field
 * set.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.ToolbarOne;

public final class ActivityWxguideBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching id, for example cl1 under
   * R.id.cl_1 and tvGotowx under R.id.tv_gotowx. None of them can be null, because the constructor
   * is reached only after every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ToolbarOne toolbar;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv011;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv022;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv033;

  @NonNull
  public final TextView tvGotowx;

  /**
   * Private constructor: instances come only from bind, so callers cannot build a binding with
   * missing views.
   */
  private ActivityWxguideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout clContent, @NonNull NestedScrollView nsv,
      @NonNull ToolbarOne toolbar, @NonNull TextView tv01, @NonNull TextView tv011,
      @NonNull TextView tv02, @NonNull TextView tv022, @NonNull TextView tv03,
      @NonNull TextView tv033, @NonNull TextView tvGotowx) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clContent = clContent;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.tv01 = tv01;
    this.tv011 = tv011;
    this.tv02 = tv02;
    this.tv022 = tv022;
    this.tv03 = tv03;
    this.tv033 = tv033;
    this.tvGotowx = tvGotowx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container. The root gets no layout params from a parent and is not attached,
   * so the caller must add getRoot() wherever it is shown.
   */
  @NonNull
  public static ActivityWxguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can derive layout params from it
    // without adding the view. Attaching happens only on request below, and then parent must not
    // be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wxguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw here if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityWxguideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the view that was not
    // found. Example: if cl_1 and cl_2 are found but cl_3 is not, the block exits with id ==
    // R.id.cl_3, the ten later lookups never run, and the exception names cl_3.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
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

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarOne toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv011;
      TextView tv011 = ViewBindings.findChildViewById(rootView, id);
      if (tv011 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv022;
      TextView tv022 = ViewBindings.findChildViewById(rootView, id);
      if (tv022 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv033;
      TextView tv033 = ViewBindings.findChildViewById(rootView, id);
      if (tv033 == null) {
        break missingId;
      }

      id = R.id.tv_gotowx;
      TextView tvGotowx = ViewBindings.findChildViewById(rootView, id);
      if (tvGotowx == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityWxguideBinding((ConstraintLayout) rootView, cl1, cl2, cl3, clContent, nsv,
          toolbar, tv01, tv011, tv02, tv022, tv03, tv033, tvGotowx);
    }
    // Converts the first missing id into its full resource name so that the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
