/*
 * Holds typed references to the item_left layout's six child views under a RelativeLayout root:
 * the profile image, loading indicator and AITextView content, looked up by the same ids as in
 * ItemLeft2Binding, plus three plain TextViews. inflate inflates detached, adds the root to the
 * parent when attachToParent is true, then calls bind, which looks the ids up in order and throws
 * on the first missing one. Only the private constructor sets the fields, so every binding comes
 * from bind with all six views non-null.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.view.AITextView;
import com.galbevio.kbdao.chat.gpt.view.ChatItemLoading;
import com.lib.ui.SelectableRoundedImageView;

public final class ItemLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivUserProfile;

  @NonNull
  public final ChatItemLoading showLoading;

  @NonNull
  public final AITextView tvContent;

  @NonNull
  public final TextView tvContentExtra;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView ivUserProfile, @NonNull ChatItemLoading showLoading,
      @NonNull AITextView tvContent, @NonNull TextView tvContentExtra, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.showLoading = showLoading;
    this.tvContent = tvContent;
    this.tvContentExtra = tvContentExtra;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is left detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // it.
    View root = inflater.inflate(R.layout.item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_user_profile;
      SelectableRoundedImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.showLoading;
      ChatItemLoading showLoading = ViewBindings.findChildViewById(rootView, id);
      if (showLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AITextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_extra;
      TextView tvContentExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvContentExtra == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the six lookups succeed, so getRoot can
      // return that narrower type.
      return new ItemLeftBinding((RelativeLayout) rootView, ivUserProfile, showLoading, tvContent,
          tvContentExtra, tvName, tvTime);
    }
    // For example, with the first four views present and tv_name missing, id is R.id.tv_name, and
    // the thrown message carries that id's resource name so the layout file can be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
