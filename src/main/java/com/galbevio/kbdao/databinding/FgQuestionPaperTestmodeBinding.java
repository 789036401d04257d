/*
 * Binds the views of the fg_question_paper_testmode layout to typed final fields for the test-mode
 * question screen. Unlike the study-mode binding in this package, it has no feedback views and no
 * nested binding for an included section. inflate builds the tree from the layout and delegates to
 * bind. bind looks up each child by id in a fixed order and builds the instance only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.lib.ui.view.DragHelperView;

public final class FgQuestionPaperTestmodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to RelativeLayout after all lookups succeed, so a
   * root of another class throws ClassCastException only at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEditText;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final FrameLayout flTigan;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView nvAnswer;

  @NonNull
  public final NestedScrollView nvCailiao;

  @NonNull
  public final DragHelperView rlDrag;

  @NonNull
  public final RelativeLayout rlYingyin;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final WebView wvCailiao;

  @NonNull
  public final WebView wvQuestion;

  /**
   * Private, so every instance comes from bind, which guarantees each argument was found under the
   * root.
   */
  private FgQuestionPaperTestmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btEditText, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clOptions, @NonNull FrameLayout flTigan,
      @NonNull Guideline guideline, @NonNull NestedScrollView nvAnswer,
      @NonNull NestedScrollView nvCailiao, @NonNull DragHelperView rlDrag,
      @NonNull RelativeLayout rlYingyin, @NonNull TextView tvQuestion, @NonNull WebView wvCailiao,
      @NonNull WebView wvQuestion) {
    this.rootView = rootView;
    this.btEditText = btEditText;
    this.clContent = clContent;
    this.clOptions = clOptions;
    this.flTigan = flTigan;
    this.guideline = guideline;
    this.nvAnswer = nvAnswer;
    this.nvCailiao = nvCailiao;
    this.rlDrag = rlDrag;
    this.rlYingyin = rlYingyin;
    this.tvQuestion = tvQuestion;
    this.wvCailiao = wvCailiao;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgQuestionPaperTestmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQuestionPaperTestmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. The inflater may use the parent for layout parameters,
    // while the actual attach happens below only if attachToParent is set.
    View root = inflater.inflate(R.layout.fg_question_paper_testmode, parent, false);
    // With attachToParent true, a null parent would fail at addView, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgQuestionPaperTestmodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id in id, which is what the code after the block reports. For
      // example, if every view up to rl_drag is found but rl_yingyin is not, the message names
      // rl_yingyin.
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

      // Reached only when all lookups returned non-null views, so every field of the new instance
      // is set.
      return new FgQuestionPaperTestmodeBinding((RelativeLayout) rootView, btEditText, clContent,
          clOptions, flTigan, guideline, nvAnswer, nvCailiao, rlDrag, rlYingyin, tvQuestion,
          wvCailiao, wvQuestion);
    }
    // Reached only through a break. The name has the form "package:id/entry", for example
    // "com.galbevio.kbdao:id/wv_question".
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for any missing id, so callers cannot tell which view
    // failed except from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
