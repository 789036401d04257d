/*
 * Holds direct references to the two children of one popup list row: the selection-flag image and
 * the title text. Both inflate overloads create the row view and pass it to bind. bind looks up
 * each child, stops at the first one that is absent, and otherwise builds the holder through the
 * private constructor. That leaves callers with fixed fields instead of repeated findViewById
 * calls.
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

public final class CommonPopupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonListpopSelectedFlag;

  @NonNull
  public final TextView tvCommonListpopTitle;

  /**
   * Private, so every instance comes from bind, after both child lookups have succeeded.
   */
  private CommonPopupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonListpopSelectedFlag, @NonNull TextView tvCommonListpopTitle) {
    this.rootView = rootView;
    this.ivCommonListpopSelectedFlag = ivCommonListpopSelectedFlag;
    this.tvCommonListpopTitle = tvCommonListpopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not turned into layout params, so
    // the row keeps none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false here because inflating with attach set to true would return the parent rather than the
    // row, and bind needs the row itself.
    View root = inflater.inflate(R.layout.common_popup_list_item, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_common_listpop_selected_flag;
      // findChildViewById searches the root's descendants, not the root view itself.
      ImageView ivCommonListpopSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonListpopSelectedFlag == null) {
        break missingId;
      }

      id = R.id.tv_common_listpop_title;
      TextView tvCommonListpopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonListpopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new CommonPopupListItemBinding((LinearLayout) rootView, ivCommonListpopSelectedFlag,
          tvCommonListpopTitle);
    }
    // id still holds the constant of the failed lookup. If only the title is missing, it holds
    // R.id.tv_common_listpop_title, and that entry's full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
