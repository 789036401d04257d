/*
 * Connects the activity_order_edit layout to typed references for 15 of its views, four of which
 * are app-defined VGItemInfoInput, VGItemInfoChoose and VGRadioGroup views. Either inflate method
 * builds the tree and passes the root to bind, which finds each required child by id. bind returns
 * a binding whose final fields never change, or throws for the first id in its lookup order that
 * has no view.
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
import com.galbevio.kbdao.order.VGItemInfoChoose;
import com.galbevio.kbdao.order.VGItemInfoInput;
import com.galbevio.kbdao.order.VGRadioGroup;

/**
 * 订单编辑
 */
public final class ActivityOrderEditBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  /**
   * Typed as the app's VGItemInfoChoose, so the view under this id must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final VGItemInfoChoose itemChooseAddress;

  /**
   * This field and the other two VGItemInfoInput fields are looked up separately, so each of the
   * three ids must be present.
   */
  @NonNull
  public final VGItemInfoInput itemInputPeopleAddress2;

  @NonNull
  public final VGItemInfoInput itemInputPeopleName;

  @NonNull
  public final VGItemInfoInput itemInputPeoplePhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VGRadioGroup rgPayType;

  @NonNull
  public final TextView tvActionPay;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvPeopleInfo;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvPriceValue;

  /**
   * Only bind calls this, passing the root and 15 child views that are all known to be non-null.
   */
  private ActivityOrderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull VGItemInfoChoose itemChooseAddress,
      @NonNull VGItemInfoInput itemInputPeopleAddress2, @NonNull VGItemInfoInput itemInputPeopleName,
      @NonNull VGItemInfoInput itemInputPeoplePhone, @NonNull ImageView ivBack,
      @NonNull VGRadioGroup rgPayType, @NonNull TextView tvActionPay, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvPayTypeTitle, @NonNull TextView tvPeopleInfo,
      @NonNull TextView tvPriceKey, @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.itemChooseAddress = itemChooseAddress;
    this.itemInputPeopleAddress2 = itemInputPeopleAddress2;
    this.itemInputPeopleName = itemInputPeopleName;
    this.itemInputPeoplePhone = itemInputPeoplePhone;
    this.ivBack = ivBack;
    this.rgPayType = rgPayType;
    this.tvActionPay = tvActionPay;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPeopleInfo = tvPeopleInfo;
    this.tvPriceKey = tvPriceKey;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attachment happens in
    // the step below.
    View root = inflater.inflate(R.layout.activity_order_edit, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the failed view.
    // Order is alphabetical by id, so cl_appbar is reported before any item_* id when several are
    // missing.
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.item_choose_address;
      VGItemInfoChoose itemChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseAddress == null) {
        break missingId;
      }

      id = R.id.item_input_people_address2;
      VGItemInfoInput itemInputPeopleAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (itemInputPeopleAddress2 == null) {
        break missingId;
      }

      id = R.id.item_input_people_name;
      VGItemInfoInput itemInputPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (itemInputPeopleName == null) {
        break missingId;
      }

      id = R.id.item_input_people_phone;
      VGItemInfoInput itemInputPeoplePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemInputPeoplePhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      // A view of any class other than VGRadioGroup under rg_pay_type throws ClassCastException
      // here, before the null check.
      VGRadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.tv_action_pay;
      TextView tvActionPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPay == null) {
        break missingId;
      }

      id = R.id.tv_order_des;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_info;
      TextView tvPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView tvPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityOrderEditBinding((ConstraintLayout) rootView, clAppbar, itemChooseAddress,
          itemInputPeopleAddress2, itemInputPeopleName, itemInputPeoplePhone, ivBack, rgPayType,
          tvActionPay, tvOrderDes, tvOrderName, tvOrderPrice, tvPayTypeTitle, tvPeopleInfo,
          tvPriceKey, tvPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_price_value is the only missing view, the message ends with
    // com.galbevio.kbdao:id/tv_price_value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
