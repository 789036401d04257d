/*
 * Holds typed references to the views of the fragment_motif layout, including a NoScrollWebView
 * and the project views TrialMarkView and VIPLockPage. inflate builds the tree and passes its root
 * to bind, which finds all eight children by id in a fixed order. bind stops at the first missing
 * one with a NullPointerException naming it, and otherwise hands them with the ConstraintLayout
 * root to the private constructor. Every field is final, so a binding always points at the views
 * of one tree.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.TrialMarkView;
import com.galbevio.kbdao.knowledge.VIPLockPage;
import com.lib.ui.view.NoScrollWebView;

public final class FragmentMotifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final FrameLayout flWeb;

  /**
   * Bound with the project's NoScrollWebView type; bind only locates it and loads nothing into it.
   */
  @NonNull
  public final NoScrollWebView howexam;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView startTest;

  /**
   * TrialMarkView and VIPLockPage are project types, and the view under each id must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TrialMarkView trialMark;

  @NonNull
  public final TextView tvHowTitle;

  @NonNull
  public final VIPLockPage vipMark;

  private FragmentMotifBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull FrameLayout flWeb, @NonNull NoScrollWebView howexam, @NonNull LinearLayout llAction,
      @NonNull TextView startTest, @NonNull TrialMarkView trialMark, @NonNull TextView tvHowTitle,
      @NonNull VIPLockPage vipMark) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.flWeb = flWeb;
    this.howexam = howexam;
    this.llAction = llAction;
    this.startTest = startTest;
    this.trialMark = trialMark;
    this.tvHowTitle = tvHowTitle;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; parent is still used to build the
    // root's layout parameters, and the next lines attach by hand, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.fragment_motif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search and left in place on a break, so the code after the block knows
    // which of the eight ids was missing first.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.howexam;
      NoScrollWebView howexam = ViewBindings.findChildViewById(rootView, id);
      if (howexam == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.start_test;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.trial_mark;
      TrialMarkView trialMark = ViewBindings.findChildViewById(rootView, id);
      if (trialMark == null) {
        break missingId;
      }

      id = R.id.tv_how_title;
      TextView tvHowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTitle == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      VIPLockPage vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMotifBinding((ConstraintLayout) rootView, emptyImg, flWeb, howexam,
          llAction, startTest, trialMark, tvHowTitle, vipMark);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
