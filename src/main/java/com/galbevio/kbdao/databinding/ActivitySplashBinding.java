/*
 * Maps the activity_splash layout onto a binding with eleven typed view fields, including a
 * ViewPager, a LinearLayout, TextViews and the ConstraintLayout helpers Group and Layer. Both
 * inflate overloads end in bind, which resolves every ID in a fixed order. It either returns a
 * fully populated binding or throws on the first ID it cannot find. Because every field is final
 * and set only by the private constructor, code holding an instance can use any field without null
 * checks.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotHorizontal;

  /**
   * Group and Layer are helper views that reference other views by ID, but they still sit in the
   * view tree under their own IDs, so bind finds them like any other child.
   */
  @NonNull
  public final Group groupAgreement;

  @NonNull
  public final Group groupIntroduce;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Layer layerAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager vpLoopAdvertisement;

  /**
   * Private so that bind is the only way to build a binding; it stores the views as given, without
   * further checks.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotHorizontal, @NonNull Group groupAgreement,
      @NonNull Group groupIntroduce, @NonNull ImageView ivLogo, @NonNull Layer layerAgreement,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvStart,
      @NonNull ViewPager vpLoopAdvertisement) {
    this.rootView = rootView;
    this.dotHorizontal = dotHorizontal;
    this.groupAgreement = groupAgreement;
    this.groupIntroduce = groupIntroduce;
    this.ivLogo = ivLogo;
    this.layerAgreement = layerAgreement;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvStart = tvStart;
    this.vpLoopAdvertisement = vpLoopAdvertisement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams generation; attachToRoot stays false so the
    // attach step below is controlled by attachToParent alone.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A null parent together with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its ID into id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      // Lookups run in alphabetical order of ID name; when several views are missing, only the
      // first in this order is reported, e.g. dot_horizontal before group_agreement.
      id = R.id.dot_horizontal;
      LinearLayout dotHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dotHorizontal == null) {
        break missingId;
      }

      id = R.id.group_agreement;
      Group groupAgreement = ViewBindings.findChildViewById(rootView, id);
      if (groupAgreement == null) {
        break missingId;
      }

      id = R.id.group_introduce;
      Group groupIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layer_agreement;
      Layer layerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vp_loop_advertisement;
      ViewPager vpLoopAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (vpLoopAdvertisement == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, dotHorizontal, groupAgreement,
          groupIntroduce, ivLogo, layerAgreement, tvCancel, tvConfirm, tvDialogContent,
          tvDialogTitle, tvStart, vpLoopAdvertisement);
    }
    // Resolves the failing int ID back to its resource name so the message says which view the
    // layout lacks; an ID not present in the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
