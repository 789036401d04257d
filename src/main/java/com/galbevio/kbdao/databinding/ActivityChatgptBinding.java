/*
 * Inflates or wraps the chat screen's layout and exposes its root and four required child views as
 * typed final fields. Both inflate overloads lead into bind, which looks up each view by id under
 * the given root. bind then either builds the binding through the private constructor or throws an
 * exception naming the first view it could not find, so a returned binding never holds a null
 * view.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ActivityChatgptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvJb;

  private ActivityChatgptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull FrameLayout flChat, @NonNull ImageView ivBack,
      @NonNull TextView tvJb) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.flChat = flChat;
    this.ivBack = ivBack;
    this.tvJb = tvJb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatgptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach inflates the layout without parent layout params and leaves the
    // root detached, so the caller must place it, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatgptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params, and attaching happens
    // separately below; this means attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_chatgpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatgptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block is left by break on the first failed lookup, so only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.cl_appbar;
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_jb;
      TextView tvJb = ViewBindings.findChildViewById(rootView, id);
      if (tvJb == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityChatgptBinding((ConstraintLayout) rootView, clAppbar, flChat, ivBack,
          tvJb);
    }
    // id still holds the lookup that failed: if fl_chat is absent, cl_appbar was already found and
    // the message names the fl_chat resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
