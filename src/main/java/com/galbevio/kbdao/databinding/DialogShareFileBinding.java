/*
 * Binds the dialog_share_file layout, a ConstraintLayout root whose children are a nested
 * ConstraintLayout, four ImageViews, three RelativeLayouts, four TextViews, a TagTextView and a
 * plain View. Both inflate overloads lead to bind, which can also be used on a root inflated
 * elsewhere. bind looks up fourteen children in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. A returned binding therefore has every field set to a
 * view under the root.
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
import com.lib.ui.view.tagtextview.TagTextView;

public final class DialogShareFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPdfInfo;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout rlPrint;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvPages;

  /**
   * Typed as the library TagTextView, so the view at tv_title_tags must be that class or a
   * subclass.
   */
  @NonNull
  public final TagTextView tvTitleTags;

  /**
   * Held as a plain View, so any view class at the ID named view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes the children in field order.
   */
  private DialogShareFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPdfInfo, @NonNull ImageView ivCoverImage,
      @NonNull ImageView ivPrint, @NonNull ImageView ivQq, @NonNull ImageView ivWechat,
      @NonNull RelativeLayout rlPrint, @NonNull RelativeLayout rlQq, @NonNull RelativeLayout rlWechat,
      @NonNull TextView tvAuthor, @NonNull TextView tvFlow, @NonNull TextView tvHint2,
      @NonNull TextView tvPages, @NonNull TagTextView tvTitleTags, @NonNull View view) {
    this.rootView = rootView;
    this.clPdfInfo = clPdfInfo;
    this.ivCoverImage = ivCoverImage;
    this.ivPrint = ivPrint;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.rlPrint = rlPrint;
    this.rlQq = rlQq;
    this.rlWechat = rlWechat;
    this.tvAuthor = tvAuthor;
    this.tvFlow = tvFlow;
    this.tvHint2 = tvHint2;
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
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's ConstraintLayout and not parent.
    // Attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, so a break from anywhere in this block leaves id on
    // the failing view. For example, a layout lacking rl_qq fails after six successful lookups
    // with a message naming rl_qq.
    missingId: {
      id = R.id.cl_pdf_info;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException rather than failing the null check.
      ConstraintLayout clPdfInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPdfInfo == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rl_print;
      RelativeLayout rlPrint = ViewBindings.findChildViewById(rootView, id);
      if (rlPrint == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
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

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogShareFileBinding((ConstraintLayout) rootView, clPdfInfo, ivCoverImage,
          ivPrint, ivQq, ivWechat, rlPrint, rlQq, rlWechat, tvAuthor, tvFlow, tvHint2, tvPages,
          tvTitleTags, view);
    }
    // getResourceName gives the package:id/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
