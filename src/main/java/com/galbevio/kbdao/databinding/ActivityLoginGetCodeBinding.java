/*
 * Binds the activity_login_get_code layout to three final fields, one of them the app's
 * VerificationCodeEditText. inflate builds the views and passes the root to bind, which resolves
 * the three child ids in order and builds the instance only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.galbevio.kbdao.base.wight.VerificationCodeEditText;

public final class ActivityLoginGetCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final VerificationCodeEditText vcetVerfityCode;

  /**
   * Private; its only caller is bind, which passes views already confirmed non-null.
   */
  private ActivityLoginGetCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mobileText, @NonNull TextView textViewTime,
      @NonNull VerificationCodeEditText vcetVerfityCode) {
    this.rootView = rootView;
    this.mobileText = mobileText;
    this.textViewTime = textViewTime;
    this.vcetVerfityCode = vcetVerfityCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below so that bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_login_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginGetCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.vcet_verfity_code;
      // The generic lookup lets the custom view type be assigned directly. A view of another class
      // under this id fails here with ClassCastException.
      VerificationCodeEditText vcetVerfityCode = ViewBindings.findChildViewById(rootView, id);
      if (vcetVerfityCode == null) {
        break missingId;
      }

      return new ActivityLoginGetCodeBinding((LinearLayout) rootView, mobileText, textViewTime,
          vcetVerfityCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
