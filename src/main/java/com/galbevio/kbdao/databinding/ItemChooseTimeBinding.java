/*
 * Binds the item_choose_time layout, exposing its LinearLayout root once as the root and once as
 * layoutView, plus the item_name TextView. The inflate overloads inflate and then call bind, which
 * needs only one child lookup.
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

public final class ItemChooseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout layoutView;

  private ItemChooseTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout layoutView) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching, which needs a non-null parent, is done
    // below.
    View root = inflater.inflate(R.layout.item_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only inside the failure branch, which is the sole path out of this block to
    // the throw, so id is always set when it is read below.
    missingId: {
      TextView itemName = ViewBindings.findChildViewById(rootView, R.id.item_name);
      if (itemName == null) {
        id = R.id.item_name;
        break missingId;
      }

      // The root layout itself is also exposed as layoutView.
      LinearLayout layoutView = (LinearLayout) rootView;

      // rootView and layoutView are the same object, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemChooseTimeBinding((LinearLayout) rootView, itemName, layoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
