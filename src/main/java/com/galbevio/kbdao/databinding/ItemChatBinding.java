/*
 * Binds the item_chat layout, whose LinearLayout root holds two RelativeLayout groups, each with a
 * name, a SelectableRoundedImageView icon and a chat TextView, plus a TypingTextView. Both inflate
 * overloads end in bind, which resolves all nine children in a fixed order and throws on the first
 * one absent. A returned binding therefore never holds a null view field.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.view.TypingTextView;
import com.lib.ui.SelectableRoundedImageView;

public final class ItemChatBinding implements ViewBinding {
  /**
   * Returned through getRoot typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView meChat;

  @NonNull
  public final SelectableRoundedImageView meIcon;

  @NonNull
  public final TextView meName;

  @NonNull
  public final RelativeLayout rlMe;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * Typed as TypingTextView, so the view under typing_text_view must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TypingTextView typingTextView;

  @NonNull
  public final TextView userChat;

  @NonNull
  public final SelectableRoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull TextView meChat,
      @NonNull SelectableRoundedImageView meIcon, @NonNull TextView meName,
      @NonNull RelativeLayout rlMe, @NonNull RelativeLayout rlUser,
      @NonNull TypingTextView typingTextView, @NonNull TextView userChat,
      @NonNull SelectableRoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.meChat = meChat;
    this.meIcon = meIcon;
    this.meName = meName;
    this.rlMe = rlMe;
    this.rlUser = rlUser;
    this.typingTextView = typingTextView;
    this.userChat = userChat;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is added to it is decided below,
    // and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine searches first stores its id, so a break leaves id naming the view that was
    // missing. For example, if rl_user is absent, the me_ views and rl_me have been found, id
    // equals R.id.rl_user, and the exception names rl_user.
    missingId: {
      id = R.id.me_chat;
      TextView meChat = ViewBindings.findChildViewById(rootView, id);
      if (meChat == null) {
        break missingId;
      }

      id = R.id.me_icon;
      SelectableRoundedImageView meIcon = ViewBindings.findChildViewById(rootView, id);
      if (meIcon == null) {
        break missingId;
      }

      id = R.id.me_name;
      TextView meName = ViewBindings.findChildViewById(rootView, id);
      if (meName == null) {
        break missingId;
      }

      id = R.id.rl_me;
      RelativeLayout rlMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMe == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      // The search is not limited to direct children, so this view may sit inside either
      // RelativeLayout.
      id = R.id.typing_text_view;
      TypingTextView typingTextView = ViewBindings.findChildViewById(rootView, id);
      if (typingTextView == null) {
        break missingId;
      }

      id = R.id.user_chat;
      TextView userChat = ViewBindings.findChildViewById(rootView, id);
      if (userChat == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SelectableRoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemChatBinding((LinearLayout) rootView, meChat, meIcon, meName, rlMe, rlUser,
          typingTextView, userChat, userIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
