/*
 * Binds the dialog_group_chat_qr_code layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up seven child views by id and passes them, with the root,
 * to the private constructor. The lookups run in a fixed order, and the first null result stops
 * binding with a NullPointerException naming that id, so a returned instance never holds a null
 * view. Each inflate or bind call creates a new instance over the tree it was given.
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

public final class DialogGroupChatQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem1;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBoss1;

  @NonNull
  public final ImageView ivBoss2;

  @NonNull
  public final TextView tvBossName1;

  @NonNull
  public final TextView tvBossName2;

  private DialogGroupChatQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem1, @NonNull ConstraintLayout clItem2,
      @NonNull ImageView close, @NonNull ImageView ivBoss1, @NonNull ImageView ivBoss2,
      @NonNull TextView tvBossName1, @NonNull TextView tvBossName2) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.close = close;
    this.ivBoss1 = ivBoss1;
    this.ivBoss2 = ivBoss2;
    this.tvBossName1 = tvBossName1;
    this.tvBossName2 = tvBossName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupChatQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built detached and without a parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupChatQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams. The addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_group_chat_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupChatQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Any break leaves this block with id still set to the failed lookup. For example, if cl_item1
    // and cl_item2 resolve but close does not, id equals R.id.close and the thrown message names
    // that view.
    missingId: {
      id = R.id.cl_item1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_boss1;
      ImageView ivBoss1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss1 == null) {
        break missingId;
      }

      id = R.id.iv_boss2;
      ImageView ivBoss2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss2 == null) {
        break missingId;
      }

      id = R.id.tv_boss_name1;
      TextView tvBossName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBossName1 == null) {
        break missingId;
      }

      id = R.id.tv_boss_name2;
      TextView tvBossName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBossName2 == null) {
        break missingId;
      }

      return new DialogGroupChatQrCodeBinding((ConstraintLayout) rootView, clItem1, clItem2, close,
          ivBoss1, ivBoss2, tvBossName1, tvBossName2);
    }
    // Turns the numeric id into its full resource name, so the error shows the layout id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
