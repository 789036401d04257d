/*
 * Gives typed access to the views of the item_note2 layout: a ConstraintLayout root, one image
 * view of the library type SelectableRoundedImageView, three plain image views and six text views.
 * Both inflate overloads build the view tree and pass its root to bind. bind can also be called on
 * its own for a view inflated elsewhere. bind resolves all ten children by id and only then calls
 * the private constructor, so a returned object always has every reference set. The object holds
 * no other state, and its final fields never change after construction.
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
import com.lib.ui.SelectableRoundedImageView;

public final class ItemNote2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so the top element of
   * item_note2 must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SelectableRoundedImageView, so the view found under iv_user_profile must be of that
   * class. Otherwise the assignment in bind throws ClassCastException rather than reaching the
   * missing-view error.
   */
  @NonNull
  public final SelectableRoundedImageView ivUserProfile;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final ImageView ivVipStateFlag;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIself;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteTime;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvZanCount;

  private ItemNote2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView ivUserProfile, @NonNull ImageView ivVipFlag,
      @NonNull ImageView ivVipStateFlag, @NonNull ImageView ivZan, @NonNull TextView tvDelete,
      @NonNull TextView tvIself, @NonNull TextView tvNoteContent, @NonNull TextView tvNoteTime,
      @NonNull TextView tvUserid, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.ivVipFlag = ivVipFlag;
    this.ivVipStateFlag = ivVipStateFlag;
    this.ivZan = ivZan;
    this.tvDelete = tvDelete;
    this.tvIself = tvIself;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteTime = tvNoteTime;
    this.tvUserid = tvUserid;
    this.tvZanCount = tvZanCount;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout class
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams during
   * inflation; the caller must supply them when adding the view.
   */
  @NonNull
  public static ItemNote2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is passed so the inflater can build LayoutParams from it. If attachToParent is true
   * while parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemNote2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false because inflating with attach set to true would return the
    // parent instead of the item root, and bind must receive the item root.
    View root = inflater.inflate(R.layout.item_note2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNote2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // A break out of this labelled block skips the return. The variable id still holds the id
    // tried last, so the error names the first missing view.
    missingId: {
      id = R.id.iv_user_profile;
      SelectableRoundedImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.iv_vip_state_flag;
      ImageView ivVipStateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStateFlag == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_iself;
      TextView tvIself = ViewBindings.findChildViewById(rootView, id);
      if (tvIself == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_time;
      TextView tvNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTime == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast still fails if bind is given a root
      // that is not a ConstraintLayout.
      return new ItemNote2Binding((ConstraintLayout) rootView, ivUserProfile, ivVipFlag,
          ivVipStateFlag, ivZan, tvDelete, tvIself, tvNoteContent, tvNoteTime, tvUserid,
          tvZanCount);
    }
    // getResourceName turns the int id into its package:id/name form. For example, a missing
    // tv_zan_count gives a message ending in id/tv_zan_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
