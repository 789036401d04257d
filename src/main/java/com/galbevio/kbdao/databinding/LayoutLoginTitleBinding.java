/*
 * Wraps the layout_login_title layout, exposing its LinearLayout root and three required children
 * (back, imBack and skip) as final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks the children up in that order and throws, naming the first absent id;
 * only a complete set reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class LayoutLoginTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView skip;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private LayoutLoginTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ImageView imBack, @NonNull TextView skip) {
    this.rootView = rootView;
    this.back = back;
    this.imBack = imBack;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, not parent,
    // which is what bind must receive. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_login_title, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of the checks fixes the error: with both back and skip missing, id stays at
    // R.id.back.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the bound root is of another
      // type; children are checked before this cast.
      return new LayoutLoginTitleBinding((LinearLayout) rootView, back, imBack, skip);
    }
    // Turns the numeric id into its resource name, such as one ending in id/skip, for the message.
    // It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
