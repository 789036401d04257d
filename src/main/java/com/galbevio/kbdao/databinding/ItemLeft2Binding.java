/*
 * Wraps the item_left2 layout: a RelativeLayout holding a rounded profile image, a
 * ChatItemLoading, an AITextView and a VIPFlag. The inflate overloads inflate detached, attach to
 * the parent only when asked, and defer to bind, which resolves those four ids in order and throws
 * on the first one absent. The ids iv_user_profile, showLoading and tv_content are the same ones
 * ItemLeftBinding looks up, so code driving either row can use the same field names for those
 * views.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.view.AITextView;
import com.galbevio.kbdao.chat.gpt.view.ChatItemLoading;
import com.galbevio.kbdao.user.vip.VIPFlag;
import com.lib.ui.SelectableRoundedImageView;

public final class ItemLeft2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivUserProfile;

  @NonNull
  public final ChatItemLoading showLoading;

  @NonNull
  public final AITextView tvContent;

  @NonNull
  public final VIPFlag vipFlag;

  private ItemLeft2Binding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView ivUserProfile, @NonNull ChatItemLoading showLoading,
      @NonNull AITextView tvContent, @NonNull VIPFlag vipFlag) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.showLoading = showLoading;
    this.tvContent = tvContent;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeft2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attaching then happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_left2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeft2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_user_profile;
      // findChildViewById is generic, so its result is assigned to the custom view type without a
      // written cast; a view with this id of another class fails with ClassCastException at this
      // assignment.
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

      id = R.id.vip_flag;
      VIPFlag vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      return new ItemLeft2Binding((RelativeLayout) rootView, ivUserProfile, showLoading, tvContent,
          vipFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
