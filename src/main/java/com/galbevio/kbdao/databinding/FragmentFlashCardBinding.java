/*
 * Binds the fragment_flash_card layout: a ConstraintLayout root holding nine required child views,
 * among them a NoScrollWebView, a TrialMarkView and a VIPLockPage. Either inflate overload
 * inflates the layout and hands its root to bind. bind resolves every child by id in a fixed order
 * and returns a binding only when all nine are found. Fields are final and set once in the private
 * constructor, so each binding refers to views of a single inflated tree.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;
import com.lib.ui.view.NoScrollWebView;

public final class FragmentFlashCardBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final CardView flAnswerBt;

  @NonNull
  public final NoScrollWebView flashWebview;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final TrialMarkView markTrial;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvFastMemoryTitle;

  @NonNull
  public final VIPLockPage vipMark;

  private FragmentFlashCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ImageView emptyImg, @NonNull CardView flAnswerBt,
      @NonNull NoScrollWebView flashWebview, @NonNull ImageView imgEye,
      @NonNull TrialMarkView markTrial, @NonNull NestedScrollView nsContent,
      @NonNull TextView tvFastMemoryTitle, @NonNull VIPLockPage vipMark) {
    this.rootView = rootView;
    this.button = button;
    this.emptyImg = emptyImg;
    this.flAnswerBt = flAnswerBt;
    this.flashWebview = flashWebview;
    this.imgEye = imgEye;
    this.markTrial = markTrial;
    this.nsContent = nsContent;
    this.tvFastMemoryTitle = tvFastMemoryTitle;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root itself; attaching with inflate
    // would return the parent, and bind would then search the wrong tree. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the resource of the view that
    // was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both button and vip_mark were absent only button
      // would be reported.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.fl_answer_bt;
      CardView flAnswerBt = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerBt == null) {
        break missingId;
      }

      id = R.id.flash_webview;
      // The lookup result takes the declared variable type, so a view with this id but another
      // class fails with ClassCastException at this assignment.
      NoScrollWebView flashWebview = ViewBindings.findChildViewById(rootView, id);
      if (flashWebview == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.mark_trial;
      TrialMarkView markTrial = ViewBindings.findChildViewById(rootView, id);
      if (markTrial == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tv_fast_memory_title;
      TextView tvFastMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastMemoryTitle == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      VIPLockPage vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root
      // throws here even after all nine children were found.
      return new FragmentFlashCardBinding((ConstraintLayout) rootView, button, emptyImg, flAnswerBt,
          flashWebview, imgEye, markTrial, nsContent, tvFastMemoryTitle, vipMark);
    }
    // The id left by the failed lookup becomes a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
