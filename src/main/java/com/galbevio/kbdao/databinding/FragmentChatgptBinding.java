/*
 * Wraps the fragment_chatgpt layout, whose root is itself a ChatListView and which exposes no
 * child views. inflate builds the tree and passes it to bind, which only checks the root and casts
 * it.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.unit.ChatListView;

public final class FragmentChatgptBinding implements ViewBinding {
  @NonNull
  private final ChatListView rootView;

  private FragmentChatgptBinding(@NonNull ChatListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatgptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatgptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chatgpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatgptBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView. No child ids
    // are looked up, so the only other failure is a ClassCastException when the root is not a
    // ChatListView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChatgptBinding((ChatListView) rootView);
  }
}
