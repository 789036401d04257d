/*
 * Wraps the fragment_exam_a_i_chat layout, whose root view is itself the ExamAIChatListView, so
 * the binding holds one view under two fields. Both inflate overloads end in bind, which can also
 * wrap a view inflated elsewhere.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.exam.ExamAIChatListView;

public final class FragmentExamAIChatBinding implements ViewBinding {
  @NonNull
  private final ExamAIChatListView rootView;

  @NonNull
  public final ExamAIChatListView chatList;

  private FragmentExamAIChatBinding(@NonNull ExamAIChatListView rootView,
      @NonNull ExamAIChatListView chatList) {
    this.rootView = rootView;
    this.chatList = chatList;
  }

  @Override
  @NonNull
  public ExamAIChatListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamAIChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamAIChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, so bind gets the
    // chat list itself; adding it by hand afterwards needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_exam_a_i_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamAIChatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    ExamAIChatListView chatList = (ExamAIChatListView) rootView;

    return new FragmentExamAIChatBinding((ExamAIChatListView) rootView, chatList);
  }
}
