/*
 * Binds the dialog_paper_replys layout: a RelativeLayout root holding a LinearLayoutCompat, two
 * TextViews and an ImageView. Construction goes through bind only, whether from inflate or from an
 * existing root. It succeeds only when all four children are found with the expected types.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogPaperReplysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogPaperReplysBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llParent, @NonNull TextView textTitle,
      @NonNull ImageView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaperReplysBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving the caller to decide where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaperReplysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paper_replys, parent, false);
    // Attaching is done here rather than by inflate, so the value handed to bind is always the
    // layout root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaperReplysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_parent;
      // The lookup's result is cast to the declared type on assignment. A view of another class at
      // this ID therefore throws ClassCastException here rather than yielding null.
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tvCancel is bound as an ImageView, so the layout entry at tv_cancel has to be an ImageView
      // or a subclass.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogPaperReplysBinding((RelativeLayout) rootView, llParent, textTitle, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
