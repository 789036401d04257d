/*
 * Binds four text views from a layout inflated into the caller's container, which becomes the root
 * returned by getRoot. Because inflate passes parent to bind, the container must end up holding
 * all four ids. The same holds when bind is called directly on an existing container.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ViewFloatUtilBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDeleteText;

  @NonNull
  public final TextView tvHideFloatUtil;

  @NonNull
  public final TextView tvInfoFloatUtil;

  @NonNull
  public final TextView tvShowFloatUtil;

  private ViewFloatUtilBinding(@NonNull View rootView, @NonNull TextView tvDeleteText,
      @NonNull TextView tvHideFloatUtil, @NonNull TextView tvInfoFloatUtil,
      @NonNull TextView tvShowFloatUtil) {
    this.rootView = rootView;
    this.tvDeleteText = tvDeleteText;
    this.tvHideFloatUtil = tvHideFloatUtil;
    this.tvInfoFloatUtil = tvInfoFloatUtil;
    this.tvShowFloatUtil = tvShowFloatUtil;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatUtilBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check: @NonNull does not stop a null at runtime, and the views need a
    // container to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_float_util, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatUtilBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. id is updated before each
    // search so that path knows which view was missing.
    missingId: {
      id = R.id.tv_delete_text;
      TextView tvDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_hide_float_util;
      TextView tvHideFloatUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvHideFloatUtil == null) {
        break missingId;
      }

      id = R.id.tv_info_float_util;
      TextView tvInfoFloatUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFloatUtil == null) {
        break missingId;
      }

      id = R.id.tv_show_float_util;
      TextView tvShowFloatUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFloatUtil == null) {
        break missingId;
      }

      return new ViewFloatUtilBinding(rootView, tvDeleteText, tvHideFloatUtil, tvInfoFloatUtil,
          tvShowFloatUtil);
    }
    // getResourceName gives the entry name, so a missing tv_show_float_util shows up by name in
    // the message rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
