/*
 * Binds a lock icon and a hint text view inflated into the caller's container, which becomes the
 * root returned by getRoot. The fields are final and set once, so a binding refers to the views
 * that were present when bind ran.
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

public final class VgReplyCardHintViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLockMore;

  @NonNull
  public final TextView tvHint;

  private VgReplyCardHintViewBinding(@NonNull View rootView, @NonNull ImageView ivLockMore,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivLockMore = ivLockMore;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgReplyCardHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent. The call's return value is not needed because bind
    // is given parent directly.
    inflater.inflate(R.layout.vg_reply_card_hint_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VgReplyCardHintViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lock_more;
      ImageView ivLockMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMore == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new VgReplyCardHintViewBinding(rootView, ivLockMore, tvHint);
    }
    // Built only when a lookup returned null. The message names the missing view, so a layout
    // lacking tv_hint reports that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
