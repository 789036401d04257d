/*
 * Gives typed access to the item_paper_yati layout: a ConstraintLayout root, one image view and
 * four text views. The inflate overloads inflate the layout and then call bind. bind finds each
 * child by id, throws naming the first that is absent, and otherwise builds the instance. The
 * final fields keep the same view references for as long as the binding lives.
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

public final class ItemPaperYatiBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts it to ConstraintLayout, so item_paper_yati's top element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under iv_vip_flag among the descendants of the root given to bind; the root itself is
   * not searched.
   */
  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so an instance exists only after bind has checked all five children.
   */
  private ItemPaperYatiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipFlag,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvTitle,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivVipFlag = ivVipFlag;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperYatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving LayoutParams and attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperYatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the inflater returns the item root. Attaching happens only
    // through addView, which throws NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.item_paper_yati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperYatiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // The first null lookup breaks out here with id set to that view's id. The checks run in field
    // order, so the earliest missing view is reported.
    missingId: {
      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // This cast is the only check on the root's class; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemPaperYatiBinding((ConstraintLayout) rootView, ivVipFlag, tvContent,
          tvContent2, tvTitle, tvTo);
    }
    // getResourceName renders the saved id as package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
