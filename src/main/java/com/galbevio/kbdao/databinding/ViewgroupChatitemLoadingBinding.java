package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ViewgroupChatitemLoadingBinding implements ViewBinding {

  /**
   * The view this ViewgroupChatitemLoadingBinding is bound to.
   */
  private final LinearLayoutCompat rootView;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ImageView iv3;

  public final ImageView iv4;

  /**
   * Only bind() calls this, and only after all four image lookups succeeded, so no field is ever
   * null.
   */
  private ViewgroupChatitemLoadingBinding(LinearLayoutCompat rootView, ImageView iv1,
      ImageView iv2, ImageView iv3, ImageView iv4) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding by inflating the given layout for you.
   *
   * @param inflater for inflating this view binding
   * @return a new instance of this view binding
   */
  public static ViewgroupChatitemLoadingBinding inflate(LayoutInflater inflater) {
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
  public static ViewgroupChatitemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater derive the root's layout params
    // from parent without adding it yet.
    View root = inflater.inflate(R.layout.viewgroup_chatitem_loading, parent, false);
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
  public static ViewgroupChatitemLoadingBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_1;
      // The four lookups run from iv_1 to iv_4 and stop at the first miss, so only the earliest
      // missing id is reported.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException.
      return new ViewgroupChatitemLoadingBinding((LinearLayoutCompat) rootView, iv1, iv2, iv3, iv4);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
