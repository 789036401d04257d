/*
 * Binds the popup_hint2 layout, whose RelativeLayout root holds a star view of the app's own
 * RatingBar type and a hint TextView. inflate produces the view tree and bind checks both ids in
 * order before returning the holder.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;

public final class PopupHint2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The imported app RatingBar class, not android.widget.RatingBar; the view under id star must be
   * of this type.
   */
  @NonNull
  public final RatingBar star;

  @NonNull
  public final TextView tvHint;

  private PopupHint2Binding(@NonNull RelativeLayout rootView, @NonNull RatingBar star,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.star = star;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHint2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_hint2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHint2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // star is checked before tv_hint, so with both absent the exception names star.
      id = R.id.star;
      RatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new PopupHint2Binding((RelativeLayout) rootView, star, tvHint);
    }
    // Only the first missing id is reported; later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
