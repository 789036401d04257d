/*
 * Binds the item_collect_video layout, exposing a ConstraintLayout root with an ImageView, a
 * RelativeLayout and three TextViews. Each inflate overload inflates the layout and passes the
 * root to bind. bind resolves the five children in order and returns a binding only when all of
 * them exist.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemCollectVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  /**
   * bind assigns the view with id rv_video here, so any other view class under that id fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  private ItemCollectVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rvVideo, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.rvVideo = rvVideo;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens in the check below, which
    // calls addView and so throws on a null parent.
    View root = inflater.inflate(R.layout.item_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search. If tv_title is missing, iv_video, rv_video and tv_state
    // were found, but id holds R.id.tv_title and the exception names that entry.
    missingId: {
      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      // As with every lookup here, the search covers the root's descendants but not the root, so a
      // tv_video id on the root itself would not count.
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new ItemCollectVideoBinding((ConstraintLayout) rootView, ivVideo, rvVideo, tvState,
          tvTitle, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
