/*
 * Binds common_loading_dialog, whose root is a RelativeLayout, to two children: an ImageView under
 * common_pdialog_cancel_iv and a TextView under common_pdialog_message_tv. inflate builds the tree
 * and hands its root to bind. bind throws naming the first id it cannot find, so a returned
 * binding always has both views.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonLoadingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commonPdialogCancelIv;

  @NonNull
  public final TextView commonPdialogMessageTv;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private CommonLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonPdialogCancelIv, @NonNull TextView commonPdialogMessageTv) {
    this.rootView = rootView;
    this.commonPdialogCancelIv = commonPdialogCancelIv;
    this.commonPdialogMessageTv = commonPdialogMessageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no container, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes layout params here. Attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If common_pdialog_cancel_iv is missing, the message view is never searched and the exception
    // names the cancel id.
    missingId: {
      id = R.id.common_pdialog_cancel_iv;
      ImageView commonPdialogCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (commonPdialogCancelIv == null) {
        break missingId;
      }

      id = R.id.common_pdialog_message_tv;
      TextView commonPdialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (commonPdialogMessageTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new CommonLoadingDialogBinding((RelativeLayout) rootView, commonPdialogCancelIv,
          commonPdialogMessageTv);
    }
    // Builds the exception message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
