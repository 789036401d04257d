/*
 * Binds an icon, a title and three further text views from a layout inflated into the caller's
 * container, with the container as root. inflate and bind both end in the same lookup sequence,
 * which either fills all five final fields or throws.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgWrongTypeChooseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBh;

  @NonNull
  public final TextView tvMh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYw;

  private VgWrongTypeChooseBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvBh, @NonNull TextView tvMh, @NonNull TextView tvTitle,
      @NonNull TextView tvYw) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBh = tvBh;
    this.tvMh = tvMh;
    this.tvTitle = tvTitle;
    this.tvYw = tvYw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgWrongTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind is handed parent rather than
    // the inflate result.
    inflater.inflate(R.layout.vg_wrong_type_choose, parent);
    return bind(parent);
  }

  @NonNull
  public static VgWrongTypeChooseBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run from iv_icon to tv_yw, and the first null breaks out with id still set to
    // that lookup. For example, a layout missing tv_mh reports R.id.tv_mh, and tv_title and tv_yw
    // are then not searched at all.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bh;
      TextView tvBh = ViewBindings.findChildViewById(rootView, id);
      if (tvBh == null) {
        break missingId;
      }

      id = R.id.tv_mh;
      TextView tvMh = ViewBindings.findChildViewById(rootView, id);
      if (tvMh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yw;
      TextView tvYw = ViewBindings.findChildViewById(rootView, id);
      if (tvYw == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the fields is null.
      return new VgWrongTypeChooseBinding(rootView, ivIcon, tvBh, tvMh, tvTitle, tvYw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
