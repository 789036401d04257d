/*
 * Wraps the item_chapter3 layout, whose root is a single TextView with no children to look up, so
 * the binding holds only that root.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;

public final class ItemChapter3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChapter3Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapter3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapter3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapter3Binding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check is what rejects a null root. A root that is not a
    // TextView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChapter3Binding((TextView) rootView);
  }
}
