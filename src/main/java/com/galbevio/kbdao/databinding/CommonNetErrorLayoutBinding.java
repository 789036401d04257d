/*
 * Binds common_net_error_layout, whose root is a LinearLayout, to three children: a Button under
 * btn_net_again, a RelativeLayout under rl_net_error and a TextView under tv_net_error. inflate
 * builds the tree and calls bind. bind searches in that order and throws on the first missing id,
 * so a returned binding always holds all three.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonNetErrorLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNetAgain;

  @NonNull
  public final RelativeLayout rlNetError;

  @NonNull
  public final TextView tvNetError;

  /**
   * Only bind calls this, so every field is non-null once constructed.
   */
  private CommonNetErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNetAgain, @NonNull RelativeLayout rlNetError,
      @NonNull TextView tvNetError) {
    this.rootView = rootView;
    this.btnNetAgain = btnNetAgain;
    this.rlNetError = rlNetError;
    this.tvNetError = tvNetError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is controlled only by attachToParent. A true flag with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.common_net_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNetErrorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_net_again is found but rl_net_error is not, tv_net_error is skipped and the
    // message names rl_net_error.
    missingId: {
      id = R.id.btn_net_again;
      Button btnNetAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNetAgain == null) {
        break missingId;
      }

      id = R.id.rl_net_error;
      RelativeLayout rlNetError = ViewBindings.findChildViewById(rootView, id);
      if (rlNetError == null) {
        break missingId;
      }

      id = R.id.tv_net_error;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonNetErrorLayoutBinding((LinearLayout) rootView, btnNetAgain, rlNetError,
          tvNetError);
    }
    // The resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
