/*
 * Binds common_dialog_layout, whose root is a LinearLayout, to three children: the dialogClose and
 * dialogLeftBtn ImageButtons and the dialogContent FrameLayout. inflate creates the tree and hands
 * it to bind. bind can also wrap a tree built elsewhere, and throws naming the first of the three
 * ids it cannot find.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogClose;

  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final ImageButton dialogLeftBtn;

  private CommonDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogClose, @NonNull FrameLayout dialogContent,
      @NonNull ImageButton dialogLeftBtn) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogLeftBtn = dialogLeftBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no layout params from a container; the caller is responsible for
   * placing getRoot().
   */
  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, with attachToRoot false. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dialog_close, dialog_content, dialog_left_btn. For example, if
    // dialog_content is missing, dialog_left_btn is never searched and the exception names
    // dialog_content.
    missingId: {
      id = R.id.dialog_close;
      ImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      ImageButton dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CommonDialogLayoutBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogLeftBtn);
    }
    // The failing id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
