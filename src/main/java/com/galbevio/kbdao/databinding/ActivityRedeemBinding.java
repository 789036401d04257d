/*
 * Inflates the redeem screen or adopts an existing view tree, and hands back typed handles to
 * three required children. Both inflate overloads end in bind. bind looks up each child under the
 * root and throws NullPointerException naming the first absent ID, so a returned binding always
 * has every field set.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

/**
 * Binding for R.layout.activity_redeem (redeem/RedeemActivity): the back button, the code input
 * and the redeem button.
 */
public final class ActivityRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final ImageView ivBack;

  private ActivityRedeemBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnExchange,
      @NonNull EditText etExchangeCode, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etExchangeCode = etExchangeCode;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done separately so
    // that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_redeem, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still holds the ID that failed.
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_exchange_code;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even with
      // all children found.
      return new ActivityRedeemBinding((LinearLayoutCompat) rootView, btnExchange, etExchangeCode,
          ivBack);
    }
    // Resolves the numeric ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
