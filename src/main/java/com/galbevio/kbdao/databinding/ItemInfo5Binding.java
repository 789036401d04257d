/*
 * Wraps the views of the item_info5 layout for typed access without repeated lookups. inflate adds
 * the layout's contents straight into the given parent and then binds against that parent, so the
 * parent itself becomes the root. bind resolves seven child views by id in a fixed order, and
 * either returns a binding holding all of them or throws naming the first id it could not find.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemInfo5Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightTopImage;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemInfo5Binding(@NonNull View rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivRightTopImage,
      @NonNull ImageView ivTitleImage, @NonNull TextView tvContent1, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivRightArrow = ivRightArrow;
    this.ivRightTopImage = ivRightTopImage;
    this.ivTitleImage = ivTitleImage;
    this.tvContent1 = tvContent1;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfo5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating so a null parent fails with a clear message instead of inside the
    // inflater; the parent is required because the layout is attached to it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent and
    // returns parent, so the return value is not needed and bind runs on parent.
    inflater.inflate(R.layout.item_info5, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemInfo5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_top_image;
      ImageView ivRightTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopImage == null) {
        break missingId;
      }

      id = R.id.iv_title_image;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfo5Binding(rootView, clContent, ivRightArrow, ivRightTopImage, ivTitleImage,
          tvContent1, tvDes, tvTitle);
    }
    // id still holds the last id tried: if cl_content and iv_right_arrow are found but
    // iv_right_top_image is not, the message names iv_right_top_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
