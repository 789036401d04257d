/*
 * Binds the course-choosing layout, whose root is a LinearLayoutCompat, to ten required child
 * views, including two scroll columns, a guideline and a MultiStateView. inflate builds the view
 * tree and hands its root to bind. bind resolves every id below that root in a fixed order and
 * constructs the binding only after all ten lookups succeed; otherwise it throws with the name of
 * the first id that came back empty. Every reference is final and assigned once in the private
 * constructor, so a binding stays tied to the tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityChooseCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the same top-level view that the
   * children were looked up under.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final View guideLineBg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final MultiStateView msvPageContent;

  @NonNull
  public final NestedScrollView nsLeft;

  @NonNull
  public final NestedScrollView nsRight;

  @NonNull
  public final TextView tvTitle;

  private ActivityChooseCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull View guideLineBg, @NonNull Guideline guideline,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llLeft,
      @NonNull LinearLayoutCompat llRight, @NonNull MultiStateView msvPageContent,
      @NonNull NestedScrollView nsLeft, @NonNull NestedScrollView nsRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.guideLineBg = guideLineBg;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.msvPageContent = msvPageContent;
    this.nsLeft = nsLeft;
    this.nsRight = nsRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), for callers that attach the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the layout's own root. bind must receive the layout root, since it
    // casts that view to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the error below.
    // Lookups run in the alphabetical order of the field names: with both ll_left and ns_right
    // absent, the message names ll_left.
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.guide_line_bg;
      View guideLineBg = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayoutCompat llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.msv_page_content;
      // findChildViewById returns an unchecked generic type, so a view with this id that is not a
      // MultiStateView fails with a ClassCastException at this assignment rather than returning
      // null.
      MultiStateView msvPageContent = ViewBindings.findChildViewById(rootView, id);
      if (msvPageContent == null) {
        break missingId;
      }

      id = R.id.ns_left;
      NestedScrollView nsLeft = ViewBindings.findChildViewById(rootView, id);
      if (nsLeft == null) {
        break missingId;
      }

      id = R.id.ns_right;
      NestedScrollView nsRight = ViewBindings.findChildViewById(rootView, id);
      if (nsRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast requires the layout's top
      // element to be a LinearLayoutCompat.
      return new ActivityChooseCourseBinding((LinearLayoutCompat) rootView, clAppbar, guideLineBg,
          guideline, ivBack, llLeft, llRight, msvPageContent, nsLeft, nsRight, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/ns_right, for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
