/*
 * Holds references to the seven child views of one inflated item_material layout, including a
 * plain View found under the ID view. The inflate overloads build the layout and pass it to bind.
 * bind looks up each child in a fixed order and either returns an instance holding all of them or
 * throws an exception naming the first ID it could not find.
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
import com.lib.ui.view.tagtextview.TagTextView;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivRightArrow2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TagTextView tvTitleTags;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view;

  private ItemMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoverImage,
      @NonNull ImageView ivRightArrow2, @NonNull TextView tvAuthor, @NonNull TextView tvFlow,
      @NonNull TextView tvPages, @NonNull TagTextView tvTitleTags, @NonNull View view) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.ivRightArrow2 = ivRightArrow2;
    this.tvAuthor = tvAuthor;
    this.tvFlow = tvFlow;
    this.tvPages = tvPages;
    this.tvTitleTags = tvTitleTags;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward lets the parent shape the layout params either
    // way. parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup the break leaves id at the ID that was missing. If tv_flow is absent,
    // the exception names tv_flow, and tv_pages, tv_title_tags and view are never searched.
    missingId: {
      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow2;
      ImageView ivRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_title_tags;
      TagTextView tvTitleTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTags == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException before any instance is built.
      return new ItemMaterialBinding((ConstraintLayout) rootView, ivCoverImage, ivRightArrow2,
          tvAuthor, tvFlow, tvPages, tvTitleTags, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
