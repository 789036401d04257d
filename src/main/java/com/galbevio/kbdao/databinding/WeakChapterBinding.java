package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class WeakChapterBinding implements ViewBinding {

  /**
   * The view this WeakChapterBinding is bound to.
   */
  private final ConstraintLayout rootView;

  public final TextView tvTitle;

  public final View view;

  /**
   * Only bind() calls this, and only after both lookups succeeded, so neither child field is ever
   * null.
   */
  private WeakChapterBinding(ConstraintLayout rootView, TextView tvTitle, View view) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding by inflating the given layout for you.
   *
   * @param inflater for inflating this view binding
   * @return a new instance of this view binding
   */
  public static WeakChapterBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from one; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding by inflating the given layout for you and
   * adding it to the parent view if you asked this method to do so.
   *
   * @param inflater to inflate in
   * @param parent to add the new view to if you want this method to do so
   * @param attachToParent whether to add the new view to {@code parent}
   * @return a new instance of this view binding
   */
  public static WeakChapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater derive the root's layout params
    // from parent without adding it yet.
    View root = inflater.inflate(R.layout.weak_chapter, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this view binding.
   * @param rootView the non-null {@link View} this view binding is bound to
   * @return a new instance of this view binding bound to {@code rootView}
   */
  public static WeakChapterBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      // tv_title is checked before view, so if both are missing only tv_title is reported.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new WeakChapterBinding((ConstraintLayout) rootView, tvTitle, view);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
