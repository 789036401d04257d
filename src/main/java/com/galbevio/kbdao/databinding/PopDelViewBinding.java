/*
 * Wraps the pop_del_view layout, whose LinearLayout root holds a single required TextView,
 * menu_item1; inflate loads the layout and bind checks for that view before building the holder.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class PopDelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuItem1;

  private PopDelViewBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItem1) {
    this.rootView = rootView;
    this.menuItem1 = menuItem1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, supplies layout params only; the view is added to it below, and only when
   * attachToParent is true.
   */
  @NonNull
  public static PopDelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_del_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDelViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean menu_item1 is absent.
    missingId: {
      id = R.id.menu_item1;
      TextView menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }

      return new PopDelViewBinding((LinearLayout) rootView, menuItem1);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
