/*
 * Binds the fragment_common layout, a RelativeLayout root containing two WebViews, two
 * NestedScrollViews, an EditText with a Button, a DragHelperView and an included section, among
 * other views. inflate produces the tree and hands its root to bind. bind resolves seventeen child
 * ids in a fixed order and throws NullPointerException for the first one missing. The include is
 * passed to ItemAnswerContentBinding, so callers reach its contents through a nested binding
 * instead of through this class's own fields.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.view.DragHelperView;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEditText;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final RelativeLayout cvFb;

  @NonNull
  public final CardView cvNoOption;

  @NonNull
  public final EditText etFb;

  @NonNull
  public final FrameLayout flTigan;

  @NonNull
  public final Guideline guideline;

  /**
   * This field holds a nested binding rather than a View. bind finds the include_answer_content
   * view and stores the ItemAnswerContentBinding built from it.
   */
  @NonNull
  public final ItemAnswerContentBinding includeAnswerContent;

  @NonNull
  public final NestedScrollView nvAnswer;

  @NonNull
  public final NestedScrollView nvCailiao;

  @NonNull
  public final DragHelperView rlDrag;

  @NonNull
  public final RelativeLayout rlYingyin;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final WebView wvCailiao;

  @NonNull
  public final WebView wvQuestion;

  /**
   * Private, so a binding exists only after bind has found every child and built the nested
   * binding.
   */
  private FragmentCommonBinding(@NonNull RelativeLayout rootView, @NonNull Button btEditText,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clOptions,
      @NonNull RelativeLayout cvFb, @NonNull CardView cvNoOption, @NonNull EditText etFb,
      @NonNull FrameLayout flTigan, @NonNull Guideline guideline,
      @NonNull ItemAnswerContentBinding includeAnswerContent, @NonNull NestedScrollView nvAnswer,
      @NonNull NestedScrollView nvCailiao, @NonNull DragHelperView rlDrag,
      @NonNull RelativeLayout rlYingyin, @NonNull TextView tvFb, @NonNull TextView tvQuestion,
      @NonNull WebView wvCailiao, @NonNull WebView wvQuestion) {
    this.rootView = rootView;
    this.btEditText = btEditText;
    this.clContent = clContent;
    this.clOptions = clOptions;
    this.cvFb = cvFb;
    this.cvNoOption = cvNoOption;
    this.etFb = etFb;
    this.flTigan = flTigan;
    this.guideline = guideline;
    this.includeAnswerContent = includeAnswerContent;
    this.nvAnswer = nvAnswer;
    this.nvCailiao = nvCailiao;
    this.rlDrag = rlDrag;
    this.rlYingyin = rlYingyin;
    this.tvFb = tvFb;
    this.tvQuestion = tvQuestion;
    this.wvCailiao = wvCailiao;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root and not parent, then
   * adds it to parent only on request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it still holds the id whose view was
    // not found.
    int id;
    missingId: {
      id = R.id.bt_edit_text;
      Button btEditText = ViewBindings.findChildViewById(rootView, id);
      if (btEditText == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.cv_fb;
      RelativeLayout cvFb = ViewBindings.findChildViewById(rootView, id);
      if (cvFb == null) {
        break missingId;
      }

      id = R.id.cv_noOption;
      CardView cvNoOption = ViewBindings.findChildViewById(rootView, id);
      if (cvNoOption == null) {
        break missingId;
      }

      id = R.id.et_fb;
      EditText etFb = ViewBindings.findChildViewById(rootView, id);
      if (etFb == null) {
        break missingId;
      }

      id = R.id.fl_tigan;
      FrameLayout flTigan = ViewBindings.findChildViewById(rootView, id);
      if (flTigan == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_answer_content;
      // The include is looked up first as a plain View. Only its presence is checked here, and its
      // inner views are handled by ItemAnswerContentBinding.bind on the next step.
      View includeAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerContent == null) {
        break missingId;
      }
      // The nested bind runs before nv_answer and the later ids are checked. Only the resulting
      // binding is kept in a field, not the include View itself.
      ItemAnswerContentBinding binding_includeAnswerContent = ItemAnswerContentBinding.bind(includeAnswerContent);

      id = R.id.nv_answer;
      NestedScrollView nvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (nvAnswer == null) {
        break missingId;
      }

      id = R.id.nv_cailiao;
      NestedScrollView nvCailiao = ViewBindings.findChildViewById(rootView, id);
      if (nvCailiao == null) {
        break missingId;
      }

      id = R.id.rl_drag;
      DragHelperView rlDrag = ViewBindings.findChildViewById(rootView, id);
      if (rlDrag == null) {
        break missingId;
      }

      id = R.id.rl_yingyin;
      RelativeLayout rlYingyin = ViewBindings.findChildViewById(rootView, id);
      if (rlYingyin == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wv_cailiao;
      WebView wvCailiao = ViewBindings.findChildViewById(rootView, id);
      if (wvCailiao == null) {
        break missingId;
      }

      id = R.id.wv_question;
      WebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup succeeded, so a root of another
      // type surfaces as ClassCastException rather than as a missing-id error.
      return new FragmentCommonBinding((RelativeLayout) rootView, btEditText, clContent, clOptions,
          cvFb, cvNoOption, etFb, flTigan, guideline, binding_includeAnswerContent, nvAnswer,
          nvCailiao, rlDrag, rlYingyin, tvFb, tvQuestion, wvCailiao, wvQuestion);
    }
    // Example: if wv_question is absent, all earlier lookups succeed and id still equals
    // R.id.wv_question at the break. The exception text is then the fixed prefix followed by a
    // name of the form package:id/wv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
