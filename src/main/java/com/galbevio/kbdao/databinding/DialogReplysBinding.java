/*
 * Binds the dialog_replys layout: a RelativeLayout root with a ReplyCardHintView, a RecyclerView,
 * six TextViews and an ImageView. Both inflate overloads lead to bind, which is also the entry
 * point for a root inflated elsewhere. bind checks nine children in a fixed order and throws a
 * NullPointerException naming the first missing one. Every field of a returned binding therefore
 * refers to a view under the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.question.knowledge.study.ReplyCardHintView;

public final class DialogReplysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReplyCardHintView rchv;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHintState1;

  @NonNull
  public final TextView tvHintState2;

  @NonNull
  public final TextView tvHintState3;

  @NonNull
  public final TextView tvHintState4;

  private DialogReplysBinding(@NonNull RelativeLayout rootView, @NonNull ReplyCardHintView rchv,
      @NonNull RecyclerView rvContent, @NonNull TextView textTitle, @NonNull ImageView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHintState1, @NonNull TextView tvHintState2,
      @NonNull TextView tvHintState3, @NonNull TextView tvHintState4) {
    this.rootView = rootView;
    this.rchv = rchv;
    this.rvContent = rvContent;
    this.textTitle = textTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHintState1 = tvHintState1;
    this.tvHintState2 = tvHintState2;
    this.tvHintState3 = tvHintState3;
    this.tvHintState4 = tvHintState4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplysBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent. inflate
    // still returns the root itself, which bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_replys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplysBinding bind(@NonNull View rootView) {
    // id carries the ID being looked up across the labelled block into the error path below it.
    int id;
    missingId: {
      id = R.id.rchv;
      // The lookup searches below rootView and the result is cast to ReplyCardHintView. A view of
      // another class at rchv throws ClassCastException instead of reaching the null check.
      ReplyCardHintView rchv = ViewBindings.findChildViewById(rootView, id);
      if (rchv == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tvCancel is an ImageView here, so the layout must put an ImageView-compatible view at
      // tv_cancel.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The four hint-state texts are looked up in order 1 to 4. If only tv_hint_state_3 is
      // absent, for example, the first two succeed and the exception names tv_hint_state_3.
      id = R.id.tv_hint_state_1;
      TextView tvHintState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintState1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_2;
      TextView tvHintState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintState2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_3;
      TextView tvHintState3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintState3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_state_4;
      TextView tvHintState4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintState4 == null) {
        break missingId;
      }

      return new DialogReplysBinding((RelativeLayout) rootView, rchv, rvContent, textTitle,
          tvCancel, tvConfirm, tvHintState1, tvHintState2, tvHintState3, tvHintState4);
    }
    // Runs only after a break; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
