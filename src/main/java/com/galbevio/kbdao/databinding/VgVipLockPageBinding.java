/*
 * Binds two text views and two plain views from a layout inflated into the caller's container,
 * which becomes the root. inflate hands the lookups to bind, so both paths share the same rule:
 * all four ids must exist under the root.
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

public final class VgVipLockPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipHint;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private VgVipLockPageBinding(@NonNull View rootView, @NonNull TextView tvOpenVip,
      @NonNull TextView tvOpenVipHint, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipHint = tvOpenVipHint;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgVipLockPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming the argument, since the views
    // need a container to be inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vg_vip_lock_page, parent);
    return bind(parent);
  }

  @NonNull
  public static VgVipLockPageBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order. If tv_open_vip and tv_open_vip_hint resolve but
    // view_bottom does not, id is R.id.view_bottom and view_top is never searched.
    missingId: {
      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_hint;
      TextView tvOpenVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipHint == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new VgVipLockPageBinding(rootView, tvOpenVip, tvOpenVipHint, viewBottom, viewTop);
    }
    // The readable resource name makes the thrown message point at the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
