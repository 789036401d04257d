/*
 * Binds the item_material_mine_download layout, holding its cover image, arrow image, author and
 * pages text, and a TagTextView. Both inflate overloads lead into bind, which looks up the five
 * children in a fixed order. bind either returns an instance holding them all or throws naming the
 * first missing ID, and the instance then just holds those final references.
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

public final class ItemMaterialMineDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivRightArrow2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TagTextView tvTitleTags;

  /**
   * Reached only from bind after every lookup has succeeded, so each public field is non-null.
   */
  private ItemMaterialMineDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivRightArrow2,
      @NonNull TextView tvAuthor, @NonNull TextView tvPages,
      @NonNull TagTextView tvTitleTags) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.ivRightArrow2 = ivRightArrow2;
    this.tvAuthor = tvAuthor;
    this.tvPages = tvPages;
    this.tvTitleTags = tvTitleTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialMineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialMineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. If attachToParent is true the view is added
    // here instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_material_mine_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialMineDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out on a null result leaves the failed ID
    // in place. A missing tv_author yields a message naming tv_author and skips tv_pages and
    // tv_title_tags.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMaterialMineDownloadBinding((ConstraintLayout) rootView, ivCoverImage,
          ivRightArrow2, tvAuthor, tvPages, tvTitleTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
