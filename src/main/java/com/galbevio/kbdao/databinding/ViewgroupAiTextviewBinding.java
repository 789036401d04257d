package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ViewgroupAiTextviewBinding implements ViewBinding {

  /**
   * The view this ViewgroupAiTextviewBinding is bound to.
   */
  private final FrameLayout rootView;

  public final FrameLayout flMeng;

  public final EditText tvContent1;

  /**
   * Only bind() calls this, and only after every lookup succeeded, so neither child field is ever
   * null.
   */
  private ViewgroupAiTextviewBinding(FrameLayout rootView, FrameLayout flMeng, EditText tvContent1) {
    this.rootView = rootView;
    this.flMeng = flMeng;
    this.tvContent1 = tvContent1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding by inflating the given layout for you.
   *
   * @param inflater for inflating this view binding
   * @return a new instance of this view binding
   */
  public static ViewgroupAiTextviewBinding inflate(LayoutInflater inflater) {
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
  public static ViewgroupAiTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build the root's layout params
    // from parent, and the add happens only in the next step.
    View root = inflater.inflate(R.layout.viewgroup_ai_textview, parent, false);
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
  public static ViewgroupAiTextviewBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fl_meng;
      // Lookups run in field order and the first miss stops the scan, so only the first missing id
      // is ever reported.
      FrameLayout flMeng = ViewBindings.findChildViewById(rootView, id);
      if (flMeng == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      EditText tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewgroupAiTextviewBinding((FrameLayout) rootView, flMeng, tvContent1);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
