/*
 * Binds the fragment_question_type_introduction layout: a ConstraintLayout root and two TextViews,
 * one for content and one for title. inflate creates the tree and passes the root to bind, which
 * finds the content view first and then the title. If either is missing, bind throws a
 * NullPointerException naming that id; otherwise it builds the binding with both references fixed
 * for its lifetime.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class FragmentQuestionTypeIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntroductionContent;

  @NonNull
  public final TextView tvIntroductionTitle;

  /**
   * Both TextView parameters share a type, so their order must match the call in bind or the
   * fields would point at each other's views.
   */
  private FragmentQuestionTypeIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntroductionContent, @NonNull TextView tvIntroductionTitle) {
    this.rootView = rootView;
    this.tvIntroductionContent = tvIntroductionContent;
    this.tvIntroductionTitle = tvIntroductionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionTypeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is the layout root; parent only shapes its
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_question_type_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypeIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because tv_introduction_content is searched first, a layout missing both views reports that
    // id rather than tv_introduction_title.
    missingId: {
      id = R.id.tv_introduction_content;
      TextView tvIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionContent == null) {
        break missingId;
      }

      id = R.id.tv_introduction_title;
      TextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast needs the root to be a ConstraintLayout.
      return new FragmentQuestionTypeIntroductionBinding((ConstraintLayout) rootView,
          tvIntroductionContent, tvIntroductionTitle);
    }
    // Resolves the id of the failed lookup to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
