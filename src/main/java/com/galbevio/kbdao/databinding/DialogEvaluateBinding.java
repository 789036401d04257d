/*
 * Binds the dialog_evaluate layout, a FrameLayout root holding an EditText, a RatingBar and three
 * TextViews. inflate turns the layout resource into views and passes the root to bind. bind looks
 * up the five children in field order and throws on the first absent one. Once constructed, the
 * binding exposes only those views and the root; it keeps no other state.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * This RatingBar is com.galbevio.kbdao.work.knowledeg.wight.RatingBar, not
   * android.widget.RatingBar, so its API is whatever that class defines.
   */
  @NonNull
  public final RatingBar star;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private DialogEvaluateBinding(@NonNull FrameLayout rootView, @NonNull EditText etComment,
      @NonNull RatingBar star, @NonNull TextView submit, @NonNull TextView title,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.star = star;
    this.submit = submit;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching with addView afterwards keeps the
    // inflated FrameLayout as the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The lookup result is assigned to the app's own RatingBar type, so a view with the star ID
      // but of a different class causes ClassCastException here rather than the missing-view
      // error.
      id = R.id.star;
      RatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when bind receives a root of another
      // type.
      return new DialogEvaluateBinding((FrameLayout) rootView, etComment, star, submit, title,
          tvContent);
    }
    // Only reached through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
