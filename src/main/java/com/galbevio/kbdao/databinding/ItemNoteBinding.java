/*
 * Gives typed access to the item_note layout: its ConstraintLayout root, a nested ConstraintLayout
 * and three text views. inflate produces the root and bind looks up the four children, stopping at
 * the first absent id. When all four are found, bind builds the object through the private
 * constructor, whose final fields are then fixed.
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

public final class ItemNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires item_note's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested under the root. It is a separate view from rootView, because
   * the lookup in bind searches only the root's descendants, never the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTestContent;

  @NonNull
  public final TextView tvTime;

  private ItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull TextView tvNote, @NonNull TextView tvTestContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvNote = tvNote;
    this.tvTestContent = tvTestContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root and sets its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the item root, not parent. Attachment
    // happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_test_content;
      TextView tvTestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTestContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast applies to the root only; the children already have their declared types from the
      // lookups.
      return new ItemNoteBinding((ConstraintLayout) rootView, clContent, tvNote, tvTestContent,
          tvTime);
    }
    // The message names the id at which the labelled block was left, turned into readable
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
