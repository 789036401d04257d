/*
 * Binds common_popup_list_dialog, whose root is a LinearLayout, to five children: cancel and
 * confirm Buttons, a ListView, an inner LinearLayout under ll_listpop_bottom and a title TextView.
 * inflate builds the tree and hands its root to bind. bind looks the children up in that order and
 * throws on the first one it cannot find, so a returned binding always holds all five.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonPopupListDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by casting the view given to bind to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llListpopBottom;

  @NonNull
  public final TextView popCommonTitle;

  /**
   * Private constructor reached only from bind after all five lookups succeed, so no field is
   * null.
   */
  private CommonPopupListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull ListView listView,
      @NonNull LinearLayout llListpopBottom, @NonNull TextView popCommonTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.listView = listView;
    this.llListpopBottom = llListpopBottom;
    this.popCommonTitle = popCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the tree detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The explicit addView below attaches, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_popup_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break reports the right view. Example: if
    // cancel_button and confirm_button exist but listView does not, the block exits with id ==
    // R.id.listView, the last two lookups never run, and the exception names listView.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_listpop_bottom;
      LinearLayout llListpopBottom = ViewBindings.findChildViewById(rootView, id);
      if (llListpopBottom == null) {
        break missingId;
      }

      id = R.id.pop_common_title;
      TextView popCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (popCommonTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CommonPopupListDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          listView, llListpopBottom, popCommonTitle);
    }
    // Converts the failing id into its resource name so the message identifies which required view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
