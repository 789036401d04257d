/*
 * Gives typed access to the views of the activity_vipinfo2 layout. inflate inflates the layout
 * unattached, attaches it to the parent only when asked, then hands the root to bind. bind finds
 * each required child by id, passes them all to the private constructor, and throws
 * NullPointerException naming the first id it cannot find. An instance holds nothing but the views
 * it was given, and getRoot returns the root ConstraintLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

/**
 * Typed handles to the views of R.layout.activity_vipinfo2. Every field is non-null once an
 * instance exists, because bind refuses to build one if any listed child is absent.
 */
public final class ActivityVipinfo2Binding implements ViewBinding {
  /**
   * The view bind was called on. It is only cast, not looked up, so it must itself be the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are ordered as their ids sort by name (cl_open_vip, iv_back, and so on up to
   * tv_wechat), and each is named as the camel case of its id. bind looks them up, and the
   * constructor takes them, in this same order.
   */
  @NonNull
  public final ConstraintLayout clOpenVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipDetailBg;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final RelativeLayout rlVip1;

  @NonNull
  public final RelativeLayout rlVip2;

  @NonNull
  public final RelativeLayout rlVip3;

  @NonNull
  public final RelativeLayout rlVip4;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHigh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip1Content;

  @NonNull
  public final TextView tvVip1Title;

  @NonNull
  public final TextView tvVip2Content;

  @NonNull
  public final TextView tvVip2Title;

  @NonNull
  public final TextView tvVip3Content;

  @NonNull
  public final TextView tvVip3Title;

  @NonNull
  public final TextView tvVip4Content;

  @NonNull
  public final TextView tvVip4Title;

  @NonNull
  public final TextView tvVipXieyi;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so only bind creates instances, and only after every view has been found. Fourteen
   * parameters are TextViews, so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private ActivityVipinfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenVip, @NonNull ImageView ivBack,
      @NonNull ImageView ivVipDetailBg, @NonNull ImageView ivWechat,
      @NonNull LinearLayoutCompat llImages, @NonNull RelativeLayout rlVip1,
      @NonNull RelativeLayout rlVip2, @NonNull RelativeLayout rlVip3,
      @NonNull RelativeLayout rlVip4, @NonNull TextView tvAction, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceHigh, @NonNull TextView tvTitle, @NonNull TextView tvVip1Content,
      @NonNull TextView tvVip1Title, @NonNull TextView tvVip2Content, @NonNull TextView tvVip2Title,
      @NonNull TextView tvVip3Content, @NonNull TextView tvVip3Title,
      @NonNull TextView tvVip4Content, @NonNull TextView tvVip4Title, @NonNull TextView tvVipXieyi,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.clOpenVip = clOpenVip;
    this.ivBack = ivBack;
    this.ivVipDetailBg = ivVipDetailBg;
    this.ivWechat = ivWechat;
    this.llImages = llImages;
    this.rlVip1 = rlVip1;
    this.rlVip2 = rlVip2;
    this.rlVip3 = rlVip3;
    this.rlVip4 = rlVip4;
    this.tvAction = tvAction;
    this.tvPrice = tvPrice;
    this.tvPriceHigh = tvPriceHigh;
    this.tvTitle = tvTitle;
    this.tvVip1Content = tvVip1Content;
    this.tvVip1Title = tvVip1Title;
    this.tvVip2Content = tvVip2Content;
    this.tvVip2Title = tvVip2Title;
    this.tvVip3Content = tvVip3Content;
    this.tvVip3Title = tvVip3Title;
    this.tvVip4Content = tvVip4Content;
    this.tvVip4Title = tvVip4Title;
    this.tvVipXieyi = tvVipXieyi;
    this.tvWechat = tvWechat;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached; the caller
   * must add it to the view tree.
   */
  @NonNull
  public static ActivityVipinfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityVipinfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, so bind always receives the ConstraintLayout. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_vipinfo2, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it stays attached to parent even if bind then
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated from this layout by other means. rootView must contain all 23
   * listed ids, and must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityVipinfo2Binding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one breaks out and is reported.
    int id;
    // Every break leaves this block and skips the return, so control falls through to the error
    // report with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup so that, at any break, it names the view that was being
      // looked for.
      id = R.id.cl_open_vip;
      // findChildViewById searches below rootView and returns null when the id is absent. The
      // result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException rather than giving null.
      ConstraintLayout clOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (clOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_detail_bg;
      ImageView ivVipDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDetailBg == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayoutCompat llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rl_vip1;
      RelativeLayout rlVip1 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip1 == null) {
        break missingId;
      }

      id = R.id.rl_vip2;
      RelativeLayout rlVip2 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip2 == null) {
        break missingId;
      }

      id = R.id.rl_vip3;
      RelativeLayout rlVip3 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip3 == null) {
        break missingId;
      }

      id = R.id.rl_vip4;
      RelativeLayout rlVip4 = ViewBindings.findChildViewById(rootView, id);
      if (rlVip4 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_high;
      TextView tvPriceHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHigh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip1_content;
      TextView tvVip1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1Content == null) {
        break missingId;
      }

      id = R.id.tv_vip1_title;
      TextView tvVip1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1Title == null) {
        break missingId;
      }

      id = R.id.tv_vip2_content;
      TextView tvVip2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2Content == null) {
        break missingId;
      }

      id = R.id.tv_vip2_title;
      TextView tvVip2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2Title == null) {
        break missingId;
      }

      id = R.id.tv_vip3_content;
      TextView tvVip3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvVip3Content == null) {
        break missingId;
      }

      id = R.id.tv_vip3_title;
      TextView tvVip3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvVip3Title == null) {
        break missingId;
      }

      id = R.id.tv_vip4_content;
      TextView tvVip4Content = ViewBindings.findChildViewById(rootView, id);
      if (tvVip4Content == null) {
        break missingId;
      }

      id = R.id.tv_vip4_title;
      TextView tvVip4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvVip4Title == null) {
        break missingId;
      }

      id = R.id.tv_vip_xieyi;
      TextView tvVipXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXieyi == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The arguments must follow the constructor's
      // order.
      return new ActivityVipinfo2Binding((ConstraintLayout) rootView, clOpenVip, ivBack,
          ivVipDetailBg, ivWechat, llImages, rlVip1, rlVip2, rlVip3, rlVip4, tvAction, tvPrice,
          tvPriceHigh, tvTitle, tvVip1Content, tvVip1Title, tvVip2Content, tvVip2Title,
          tvVip3Content, tvVip3Title, tvVip4Content, tvVip4Title, tvVipXieyi, tvWechat);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if ll_images is
    // missing, the first four lookups succeed, id is R.id.ll_images, and the message ends in
    // "<package>:id/ll_images".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails here, at bind time, rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
