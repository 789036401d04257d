/*
 * Holds the views of a system-error panel: a retry button, a RelativeLayout container and an error
 * text, inside a LinearLayout root. Inflating creates the panel and forwards it to bind. bind
 * looks up the three children in a set order and builds the holder only if all of them exist.
 * Otherwise it throws, naming the first one it could not find.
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

public final class CommonSystemErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSystemAgain;

  /**
   * A nested RelativeLayout inside the LinearLayout root. Its declared type must match the layout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSystemError;

  @NonNull
  public final TextView tvSystemError;

  /**
   * Private, so the only way to obtain an instance is bind, after all three lookups succeed.
   */
  private CommonSystemErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSystemAgain, @NonNull RelativeLayout rlSystemError,
      @NonNull TextView tvSystemError) {
    this.rootView = rootView;
    this.btnSystemAgain = btnSystemAgain;
    this.rlSystemError = rlSystemError;
    this.tvSystemError = tvSystemError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSystemErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSystemErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the panel root. The parent only
    // supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.common_system_error_layout, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSystemErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Order decides which ID is reported. If both rl_system_error and tv_system_error are absent,
    // the message names rl_system_error, since it is checked second and tv_system_error third.
    missingId: {
      id = R.id.btn_system_again;
      Button btnSystemAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemAgain == null) {
        break missingId;
      }

      id = R.id.rl_system_error;
      RelativeLayout rlSystemError = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemError == null) {
        break missingId;
      }

      id = R.id.tv_system_error;
      TextView tvSystemError = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemError == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a LinearLayout, otherwise ClassCastException.
      return new CommonSystemErrorLayoutBinding((LinearLayout) rootView, btnSystemAgain,
          rlSystemError, tvSystemError);
    }
    // The failed lookup's ID becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
