/*
 * Binds a layout whose root is a ConstraintLayout holding two icons and a text view. inflate
 * creates a separate root, optionally adds it to parent, and then binds that root; the
 * one-argument form leaves it detached. bind casts the root to ConstraintLayout, so it accepts
 * only a view of that type.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgReplyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivScoreFrom;

  @NonNull
  public final TextView tvSeqno;

  private VgReplyStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMark,
      @NonNull ImageView ivScoreFrom, @NonNull TextView tvSeqno) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.ivScoreFrom = ivScoreFrom;
    this.tvSeqno = tvSeqno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VgReplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VgReplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself; parent, when given,
    // still supplies layout parameters for it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.vg_reply_status, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VgReplyStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_score_from;
      ImageView ivScoreFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreFrom == null) {
        break missingId;
      }

      id = R.id.tv_seqno;
      TextView tvSeqno = ViewBindings.findChildViewById(rootView, id);
      if (tvSeqno == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and only after
      // all three children were found.
      return new VgReplyStatusBinding((ConstraintLayout) rootView, ivMark, ivScoreFrom, tvSeqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
