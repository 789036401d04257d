/*
 * Holds typed references to the item_knowledge_ditail layout, whose root must be a RelativeLayout
 * holding an ImageView and a CusVideoView. The inflate overloads create the root without attaching
 * it, optionally add it to a parent, then hand it to bind, which looks up the two children and
 * throws naming the first missing id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.work.knowledeg.wight.CusVideoView;

public final class ItemKnowledgeDitailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final ImageView mThumb;

  @NonNull
  public final CusVideoView mVideoView;

  private ItemKnowledgeDitailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mRootView, @NonNull ImageView mThumb,
      @NonNull CusVideoView mVideoView) {
    this.rootView = rootView;
    this.mRootView = mRootView;
    this.mThumb = mThumb;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeDitailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeDitailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching; the attach happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_knowledge_ditail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeDitailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is bound by a cast rather than a lookup, so a root of another type fails here
      // with ClassCastException before any child is searched.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      id = R.id.mThumb;
      ImageView mThumb = ViewBindings.findChildViewById(rootView, id);
      if (mThumb == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      CusVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      return new ItemKnowledgeDitailBinding((RelativeLayout) rootView, mRootView, mThumb,
          mVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
