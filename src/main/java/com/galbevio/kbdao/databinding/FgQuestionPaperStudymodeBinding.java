/*
 * Binds the views of the fg_question_paper_studymode layout to typed final fields, so callers
 * reach them without repeated id lookups. The inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each required child by id and wraps the included answer
 * section in its own ItemAnswerDetailPaperBinding. It then passes everything to the private
 * constructor. bind can also be called on its own with a root inflated elsewhere, and it fails
 * with a NullPointerException naming the first child id it cannot find.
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

public final class FgQuestionPaperStudymodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to RelativeLayout, so
   * a root of any other class throws ClassCastException.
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
   * Holds a nested binding rather than a view. It is built by passing the view found under
   * include_answer_content to ItemAnswerDetailPaperBinding.bind.
   */
  @NonNull
  public final ItemAnswerDetailPaperBinding includeAnswerContent;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FgQuestionPaperStudymodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btEditText,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clOptions,
      @NonNull RelativeLayout cvFb, @NonNull CardView cvNoOption, @NonNull EditText etFb,
      @NonNull FrameLayout flTigan, @NonNull Guideline guideline,
      @NonNull ItemAnswerDetailPaperBinding includeAnswerContent,
      @NonNull NestedScrollView nvAnswer, @NonNull NestedScrollView nvCailiao,
      @NonNull DragHelperView rlDrag, @NonNull RelativeLayout rlYingyin, @NonNull TextView tvFb,
      @NonNull TextView tvQuestion, @NonNull WebView wvCailiao, @NonNull WebView wvQuestion) {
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

  @NonNull
  public static FgQuestionPaperStudymodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgQuestionPaperStudymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater but attach is always false here. The inflater can use
    // the parent for the root's layout parameters without adding the root, and attaching is done
    // below only when requested.
    View root = inflater.inflate(R.layout.fg_question_paper_studymode, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the returned binding wraps the same root that was
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FgQuestionPaperStudymodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if bt_edit_text is present but cl_content is missing, id equals
      // R.id.cl_content when the block is left.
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
      // Fetched as a plain View because the views inside the included section are bound by a
      // separate binding class.
      View includeAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (includeAnswerContent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already run even if a later
      // view such as nv_answer is then found missing.
      ItemAnswerDetailPaperBinding binding_includeAnswerContent = ItemAnswerDetailPaperBinding.bind(includeAnswerContent);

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

      // Reached only when every lookup above returned a view. The RelativeLayout cast happens
      // here, after all the checks.
      return new FgQuestionPaperStudymodeBinding((RelativeLayout) rootView, btEditText, clContent,
          clOptions, cvFb, cvNoOption, etFb, flTigan, guideline, binding_includeAnswerContent,
          nvAnswer, nvCailiao, rlDrag, rlYingyin, tvFb, tvQuestion, wvCailiao, wvQuestion);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // "com.galbevio.kbdao:id/bt_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not a resource error, whenever the inflated layout lacks
    // one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
