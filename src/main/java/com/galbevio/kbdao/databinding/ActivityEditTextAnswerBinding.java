/*
 * Binds the text-answer layout: a LinearLayoutCompat root with an app bar, an answer EditText, a
 * back image, an image container, a MultiStateView, submit and title TextViews, and a WebView.
 * Either inflate overload builds the tree from R.layout.activity_edit_text_answer and passes it to
 * bind. bind looks up eight children in turn and builds the binding only once all of them are
 * found. A missing child ends bind with a NullPointerException naming it, so a layout edit that
 * drops or renames any of these ids shows up the first time the layout is bound.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityEditTextAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final EditText etTextAnswer;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field shares the root's type but is a separate child found under ll_images, not the root
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvQuestion;

  private ActivityEditTextAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull EditText etTextAnswer,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llImages,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull WebView wvQuestion) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.etTextAnswer = etTextAnswer;
    this.ivBack = ivBack;
    this.llImages = llImages;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters, and the tree is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight lookups run in a fixed order and the first null ends the block. For example, a
    // layout lacking both et_text_answer and wv_question reports et_text_answer.
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.et_text_answer;
      EditText etTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etTextAnswer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayoutCompat llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_points;
      MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // wv_question is checked last, so its absence is reported only when the seven earlier ids
      // all resolved.
      id = R.id.wv_question;
      WebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new ActivityEditTextAnswerBinding((LinearLayoutCompat) rootView, clAppbar, etTextAnswer,
          ivBack, llImages, msvKnowledgePoints, tvSubmit, tvTitle, wvQuestion);
    }
    // The id stored by the failing step is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
