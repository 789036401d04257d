/*
 * Binds the item_chapter_video layout, exposing its ConstraintLayout root plus one ImageView and
 * two TextViews. Each inflate overload inflates and then calls bind. bind resolves the three
 * children once and returns a binding only when all of them exist.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemChapterVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarkVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMarkTrial;

  private ItemChapterVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarkVip, @NonNull TextView tvContent, @NonNull TextView tvMarkTrial) {
    this.rootView = rootView;
    this.ivMarkVip = ivMarkVip;
    this.tvContent = tvContent;
    this.tvMarkTrial = tvMarkTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_video, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterVideoBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns null when the root is not a ViewGroup, so a leaf root breaks out
    // on the first lookup and the error names iv_mark_vip.
    missingId: {
      id = R.id.iv_mark_vip;
      ImageView ivMarkVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mark_trial;
      TextView tvMarkTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTrial == null) {
        break missingId;
      }

      // A ViewGroup root of another type passes the lookups but fails this cast with
      // ClassCastException.
      return new ItemChapterVideoBinding((ConstraintLayout) rootView, ivMarkVip, tvContent,
          tvMarkTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
